/*
 * Shows the "我的活动" screen with two radio-button tabs that swap a JoinedCampaignFragment and a
 * NotJoinedCampaignFragment inside one container. onCreate looks both fragments up by tag, so ones
 * restored by the FragmentManager are reused. showFragment hides both, then shows the chosen one
 * or adds it on first use; the joined tab is shown first.
 */
package com.selrirex.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;

import com.selrirex.fragment.JoinedCampaignFragment;
import com.selrirex.fragment.NotJoinedCampaignFragment;
import com.yufan.selrirex.R;

public class MyCampaign extends BaseFragmentAactivity implements View.OnClickListener {

	// 碎片
	private FragmentManager fragmentManager;
	/**
	 * Replaced by a new transaction on each showFragment call and committed there.
	 */
	private FragmentTransaction fragmentTransaction;
	private JoinedCampaignFragment joinFragment;
	private NotJoinedCampaignFragment foundFragment;

	private RadioButton joinTab, foundTab;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mycampaign);
		getWindow().setBackgroundDrawable(null);
		// 页面通用属性
		context = this;
		// 控件
		joinTab = (RadioButton) findViewById(R.id.main_mycampaign_btn_join);
		foundTab = (RadioButton) findViewById(R.id.main_mycampaign_btn_found);
		// 页面
		fragmentManager = getSupportFragmentManager(); // 初始化fragmentManager
		joinFragment = (JoinedCampaignFragment) fragmentManager.findFragmentByTag("campaignJoin");
		foundFragment = (NotJoinedCampaignFragment) fragmentManager.findFragmentByTag("campaignFound");
		// Must follow the tag lookups, or a restored fragment would be added a second time.
		showFragment(0); // 默认显示参加的活动
		// 添加监听
		joinTab.setOnClickListener(this);
		foundTab.setOnClickListener(this);
		// 顶部
		initBackTitle("我的活动");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.main_mycampaign_btn_join:
				// The tab is checked explicitly as well as switched, keeping the button and the
				// visible fragment in step.
				joinTab.setChecked(true);
				showFragment(0);
				break;

			case R.id.main_mycampaign_btn_found:
				foundTab.setChecked(true);
				showFragment(1);
				break;
		}
	}

	/**
	 * 进行页面加载
	 */
	private void showFragment(int fab) {
		// 0 shows the joined list and 1 the other list; any other value leaves both hidden. Each
		// fragment is added under the tag onCreate searches for, so restored copies are not
		// duplicated.
		fragmentTransaction = fragmentManager.beginTransaction(); // 开始事务
		if (joinFragment != null) { // 先进行事务隐藏
			fragmentTransaction.hide(joinFragment);
		}
		if (foundFragment != null) {
			fragmentTransaction.hide(foundFragment);
		}
		switch (fab) {
			case 0:
				if (joinFragment == null) {
					joinFragment = new JoinedCampaignFragment();
					fragmentTransaction.add(
							R.id.main_mycampaign_layout,
							joinFragment,
							"campaignJoin");
				} else {
					fragmentTransaction.show(joinFragment);
				}
				break;

			case 1:
				if (foundFragment == null) {
					foundFragment = new NotJoinedCampaignFragment();
					fragmentTransaction.add(
							R.id.main_mycampaign_layout,
							foundFragment,
							"campaignFound");
				} else {
					fragmentTransaction.show(foundFragment);
				}
				break;
		}
		fragmentTransaction.commit();
	}

}
