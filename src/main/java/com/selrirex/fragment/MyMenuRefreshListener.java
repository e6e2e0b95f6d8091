/*
 * On pull-to-refresh, sets MyMenuFragment's page back to 1 so the response replaces the list, then
 * requests it.
 */
package com.selrirex.fragment;

import com.selrirex.pulltorefresh.PullToRefreshLayout;

final class MyMenuRefreshListener implements PullToRefreshLayout.OnRefreshListener {

	final MyMenuFragment fragment;
	MyMenuRefreshListener(MyMenuFragment fragment) {
		this.fragment = fragment;
	}
	@Override public final void onRefresh() {
		fragment.page = 1;
		fragment.loadMenus();
	}
}
