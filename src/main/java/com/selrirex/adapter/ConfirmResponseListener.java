/*
 * Handles the server reply to a confirm-receipt request. A JSON result of "succ" marks the order
 * as state "4", refreshes the list and opens SucceedTakeProduct with the order as extra "bean";
 * any other result shows resultDesc in a toast.
 */
package com.selrirex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selrirex.activity.SucceedTakeProduct;
import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;
import com.yufan.selrirex.R;

import java.io.Serializable;

import org.json.JSONObject;

final class ConfirmResponseListener implements Response.Listener {
	final MyOrderAdapter adapter;
	final int position;

	ConfirmResponseListener(MyOrderAdapter myOrderAdapter, int position) {
		adapter = myOrderAdapter;
		this.position = position;
	}

	@Override
	public final void onResponse(Object response) {
		String body = (String) response;
		try {
			JSONObject json = new JSONObject(body);
			String result = json.getString("result");
			if (result.equals("succ")) {// 成功
				// State "4" falls into the adapter's signed-for branch on the next bind.
				adapter.orders.get(position).setStateType("4");
				adapter.notifyDataSetChanged();
				Intent intent = new Intent(adapter.context, SucceedTakeProduct.class);// 成功领取
				Bundle bundle = new Bundle();
				bundle.putSerializable("bean", (Serializable) adapter.orders.get(position));
				intent.putExtras(bundle);
				adapter.context.startActivity(intent);
				((Activity) adapter.context).overridePendingTransition(
						R.anim.umeng_fb_slide_in_from_right,
						R.anim.umeng_fb_slide_out_from_left);
			} else {// 异常
				ToastUtil.showToast(json.getString("resultDesc"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs after both outcomes and after a parse failure, so the dialog is closed whether the
		// reply succeeds, fails or cannot be parsed.
		adapter.loadingDialog.dismiss();
	}
}
