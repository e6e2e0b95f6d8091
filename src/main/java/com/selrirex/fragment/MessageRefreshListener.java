/*
 * On pull-to-refresh, sets MessageFragment's page back to 1 so the response replaces the list,
 * then requests it.
 */
package com.selrirex.fragment;

import com.selrirex.pulltorefresh.PullToRefreshLayout;

final class MessageRefreshListener implements PullToRefreshLayout.OnRefreshListener {

	final MessageFragment fragment;
	MessageRefreshListener(MessageFragment fragment) {
		this.fragment = fragment;
	}
	@Override public final void onRefresh() {
		fragment.page = 1;
		fragment.loadMessages();
	}
}
