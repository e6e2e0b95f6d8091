/*
 * Volley error callback for one page of the fans list: it toasts the shared HTTP error text and
 * closes whichever spinner started the request.
 */
package com.selrirex.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.yufan.selrirex.R;

final class FansErrorListener implements Response.ErrorListener {
	final MyFansActivity activity;

	FansErrorListener(MyFansActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		activity.Toast_Show(activity.context, activity.context.getResources().getString(R.string.http_error));
		// Page 1 comes from a refresh, so the empty tip shows and the refresh ends. A later page
		// undoes the load listener's increment: a failed page 3 leaves page at 2.
		if (activity.page == 1) {
			activity.emptyTips.setVisibility(View.VISIBLE);
			activity.refreshLayout.refreshFinish(0);
		} else {
			activity.page--;
			activity.listView.finishLoading();
		}
	}
}
