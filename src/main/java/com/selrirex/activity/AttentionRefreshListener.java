/*
 * Pull-to-refresh callback of the followed-users list, which restarts paging and reloads.
 */
package com.selrirex.activity;

import com.selrirex.pulltorefresh.PullToRefreshLayout;

final class AttentionRefreshListener implements PullToRefreshLayout.OnRefreshListener {
	final MyAttention activity;

	AttentionRefreshListener(MyAttention activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		// Back to page 1, so the reply replaces the list rather than appending.
		activity.page = 1;
		activity.loadAttention();
	}
}
