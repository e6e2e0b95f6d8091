/*
 * Pairs with CollectDataSuccessListener. Page 1 means a pull-to-refresh is open and any later page
 * means a load-more, and only the one in progress is ended. The list contents and the page number
 * are left untouched.
 */
package com.selrirex.fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.yufan.selrirex.R;

/**
 * Network failure: toasts http_error and ends the refresh or the load-more.
 */
final class CollectDataErrorListener implements Response.ErrorListener {
	final FriendHomeCollect fragment;

	CollectDataErrorListener(FriendHomeCollect fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.progressBar.setVisibility(View.GONE);
		fragment.Toast_ShowByStringId(R.string.http_error);
		if (fragment.page == 1) {
			fragment.refreshLayout.refreshFinish(0);
		} else {
			fragment.listView.finishLoading();
		}
	}
}
