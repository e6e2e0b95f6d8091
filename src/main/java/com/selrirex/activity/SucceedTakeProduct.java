/*
 * Confirmation page after goods are received, holding the MyOrderBean passed in as "bean". One
 * button reopens MyOrder on item "3" with FLAG_ACTIVITY_CLEAR_TOP, and the other opens that
 * order's details. Both buttons finish this page.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selrirex.bean.MyOrderBean;
import com.selrirex.launcher.ActivityLauncher;
import com.yufan.selrirex.R;

/**
 * 已收货成功视图
 */
public class SucceedTakeProduct extends BaseAactivity implements View.OnClickListener{
	private MyOrderBean orderBean;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_succeedtakeproduct);
		context=this;
		// This is read only once here, and onClick dereferences it for the see-order button, so
		// the "bean" extra has to be present.
		orderBean=(MyOrderBean) getIntent().getSerializableExtra("bean");
		findViewById(R.id.succeedTakeProduct_btn_review).setOnClickListener(this);
		findViewById(R.id.succeedTakeProduct_btn_seeOrder).setOnClickListener(this);
		initBackTitle("成功收货");
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.succeedTakeProduct_btn_review:
			Intent intent=new Intent(context, MyOrder.class);
			intent.putExtra("item", "3");
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			openActivityAnim();
			finish();
			break;
		case R.id.succeedTakeProduct_btn_seeOrder:
			ActivityLauncher.openOrderDetails(context, orderBean.getOrderId());
			finish();
			break;
		}
	}
}
