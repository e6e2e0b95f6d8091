/*
 * Applies the server reply to a lab or event praise. On "succ" it parses the nested "data" JSON
 * string, marks the item praised or not according to "praiseState", and moves its count by one;
 * otherwise it shows the server's resultDesc. Any exception is printed, and the list refresh and
 * dialog dismissal run whether or not parsing succeeded.
 */
package com.selrirex.adapter;

import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

import org.json.JSONObject;

final class PraiseResponseListener2 implements Response.Listener{

	final MyInfoCollectAdapter adapter;
	final int position;

	PraiseResponseListener2(MyInfoCollectAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onResponse(Object response) {
		String response2 = (String) response;
		try {
			JSONObject object = new JSONObject(response2);
			if (object.getString("result").equals("succ")) {
				JSONObject data = new JSONObject(object.getString("data"));
				// The current count must be a numeric string: "7" becomes "8" on "ok" and "6"
				// otherwise. A non-numeric value throws before isPraise changes.
				int protoNum = 	Integer.parseInt(adapter.items.get(position).getPraiseNum());
				if (data.getString("praiseState").equals("ok")) {
					adapter.items.get(position).setIsPraise("1");
					protoNum++;
					
				} else {
					adapter.items.get(position).setIsPraise("0");
					protoNum--;
				}
				adapter.items.get(position).setPraiseNum(String.valueOf(protoNum));
			} else {
				ToastUtil.showToast(object.getString("resultDesc"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		adapter.notifyDataSetChanged();
		adapter.loadingDialog.dismiss();
	}
}
