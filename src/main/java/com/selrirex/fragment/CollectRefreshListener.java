/*
 * Handles pull-to-refresh by resetting the fragment's page to 1, which makes its success handler
 * replace the list rather than append to it.
 */
package com.selrirex.fragment;

import com.selrirex.pulltorefresh.PullToRefreshLayout;

final class CollectRefreshListener implements PullToRefreshLayout.OnRefreshListener {

	final MyCollectFragment fragment;

	CollectRefreshListener(MyCollectFragment mycollectfragment) {
		fragment = mycollectfragment;
	}

	public final void onRefresh() {
		fragment.page = 1;
		fragment.loadCollects();
	}
}
