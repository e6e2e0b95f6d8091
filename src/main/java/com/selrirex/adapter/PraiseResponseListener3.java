/*
 * Applies the server's praise reply to the work at position. On result "succ" it reads praiseState
 * from the nested data JSON: "ok" adds one to the count and sets isPraise to "1", and any other
 * state subtracts one and sets it to "0". Any other result shows resultDesc as a toast.
 */
package com.selrirex.adapter;

import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

import org.json.JSONObject;

final class PraiseResponseListener3 implements Response.Listener {
	final WorksAdapter2 adapter;
	final int position;
	PraiseResponseListener3(final WorksAdapter2 adapter,final int pos) {
		this.adapter = adapter;
		this.position = pos;
	}

	@Override
	public final void onResponse(final Object response) {
		String str = (String) response;
		try {
			JSONObject object = new JSONObject(str);
			if (object.getString("result").equals("succ")) {
				JSONObject object2 = new JSONObject(object.getString("data"));
				if (object2.getString("praiseState").equals("ok")) {
					// The count is stored as text, so it is parsed, changed and turned back into
					// text: "12" becomes "13". A non-numeric count throws, which skips both
					// setters.
					adapter.works.get(position).setPraiseNum(
							""
									+ (Integer.parseInt(adapter.works.get(
											position).getPraiseNum()) + 1));
					adapter.works.get(position).setIsPraise("1");
				} else {
					adapter.works.get(position).setPraiseNum(
							""
									+ (Integer.parseInt(adapter.works.get(
											position).getPraiseNum()) - 1));
					adapter.works.get(position).setIsPraise("0");
				}
				adapter.notifyDataSetChanged();
			} else {
				ToastUtil.showToast(object.getString("resultDesc"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		adapter.notifyDataSetChanged();

		// Runs after success, failure and parse errors alike, so the dialog closes whenever a
		// reply arrives.
		adapter.loadingDialog.dismiss();
	}
}
