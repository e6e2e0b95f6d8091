/*
 * Form for creating a food list from a name and a description; the "完成" title action goes to
 * AddEatListClickListener with this activity. Any HttpCallback reply closes the loading dialog,
 * and a success also shows a toast and finishes the screen.
 */
package com.selrirex.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.selrirex.callback.HttpCallback;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.utils.ToastUtil;
import com.yufan.selrirex.R;

/**
 * 创建新食单
 *
 */
public class AddEatList extends BaseAactivity implements HttpCallback{

	EditText nameInput,contentInput;
	private TextView rightTitleText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addeatlist);
		loading = new LoadingDialog(this);
		rightTitleText = (TextView) findViewById(R.id.layout_back_title_right_tv);
		nameInput = (EditText) findViewById(R.id.addEatList_et_title);
		contentInput = (EditText) findViewById(R.id.addEatList_et_content);
		rightTitleText.setText("完成");
		rightTitleText.setOnClickListener(new AddEatListClickListener(this));
		initBackTitle("创建食单");
	}

	@Override
	public <T> void HttpSucceed(int RequesType, String RequetUrl, T res) {
		loading.dismiss();
		ToastUtil.showToast("创建食单成功~");
		finish();
		closeActivityAnim();
	}
	
	@Override
	public void HttpFail(int RequesType) {
		loading.dismiss();
	}

}
