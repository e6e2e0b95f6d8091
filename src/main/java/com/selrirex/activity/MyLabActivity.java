/*
 * Shows the user's lab screen with a topic tab and an answer tab, each backed by a fragment in
 * mylab_layout. onCreate reuses fragments restored under the tags labTopic and labAnswer, then
 * shows topics. Clicks call showFragment, which hides both fragments and shows the selected one or
 * adds it on first use.
 */
package com.selrirex.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;

import com.selrirex.fragment.LabAnswerFragment;
import com.selrirex.fragment.LabTopicFragment;
import com.yufan.selrirex.R;

/**
 * @说明 我的实验室界面：加载两个fragment 实验室话题和实验室回答
 */
public class MyLabActivity extends BaseFragmentAactivity implements
		View.OnClickListener {

	private FragmentManager fragmentManager;
	private FragmentTransaction fragmentTransaction;
	private LabTopicFragment topicFragment;
	private LabAnswerFragment answerFragment;

	// 话题和回答按钮
	private RadioButton topicTab, answerTab;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mylab);
		getWindow().setBackgroundDrawable(null);
		context = this;
		// 按钮
		topicTab = (RadioButton) findViewById(R.id.mylab_btn_topic);
		answerTab = (RadioButton) findViewById(R.id.mylab_btn_answer);
		// 添加点击事件
		topicTab.setOnClickListener(this);
		answerTab.setOnClickListener(this);
		// 碎片
		fragmentManager = getSupportFragmentManager(); // 初始化fragmentManager
		topicFragment = (LabTopicFragment) fragmentManager
				.findFragmentByTag("labTopic");
		answerFragment = (LabAnswerFragment) fragmentManager
				.findFragmentByTag("labAnswer");
		// Needs fragmentManager and both lookups done first, or a restored fragment would be added
		// again.
		showFragment(0); // 默认显示话题
		initBackTitle("我的实验室"); // 顶部
	}

	@Override
	public void onClick(View view) {
		// A clicked RadioButton checks itself, so only the fragment needs switching here.
		switch (view.getId()) {
		case R.id.mylab_btn_topic:
			showFragment(0);
			break;

		case R.id.mylab_btn_answer:
			showFragment(1);
			break;
		}
	}

	/**
	 * 控制Fragment的加载
	 */
	private void showFragment(int tag) {
		// Hides and the show go into one transaction: tag 0 is topics, 1 is answers, and any other
		// value leaves both hidden. A fragment is created only the first time it is selected and
		// is then kept in its field for later switches.
		fragmentTransaction = fragmentManager.beginTransaction(); // 开始事务
		if (topicFragment != null) // 先进行事务隐藏
			fragmentTransaction.hide(topicFragment);
		if (answerFragment != null)
			fragmentTransaction.hide(answerFragment);
		// 切换页面
		switch (tag) {
		case 0:
			if (topicFragment == null) {
				topicFragment = new LabTopicFragment();
				fragmentTransaction.add(R.id.mylab_layout, topicFragment,
						"labTopic");
			} else {
				fragmentTransaction.show(topicFragment);
			}
			break;

		case 1:
			if (answerFragment == null) {
				answerFragment = new LabAnswerFragment();
				fragmentTransaction
						.add(R.id.mylab_layout, answerFragment, "labAnswer");
			} else {
				fragmentTransaction.show(answerFragment);
			}
			break;
		}
		fragmentTransaction.commit(); // 提交事务
	}
}
