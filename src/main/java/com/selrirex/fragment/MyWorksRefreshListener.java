/*
 * On pull-to-refresh, sets MyWorksFragment's page back to 1 so the response replaces the list,
 * then requests it.
 */
package com.selrirex.fragment;

import com.selrirex.pulltorefresh.PullToRefreshLayout;

final class MyWorksRefreshListener implements PullToRefreshLayout.OnRefreshListener {

	final MyWorksFragment fragment;
	MyWorksRefreshListener(MyWorksFragment fragment) {
		this.fragment = fragment;
	}
	@Override public final void onRefresh() {
		fragment.page = 1;
		fragment.loadWorks();
	}
}
