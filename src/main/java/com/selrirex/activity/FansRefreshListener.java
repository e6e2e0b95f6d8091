/*
 * Pull-to-refresh callback of the fans list, which restarts paging and reloads.
 */
package com.selrirex.activity;

import com.selrirex.pulltorefresh.PullToRefreshLayout;

final class FansRefreshListener implements PullToRefreshLayout.OnRefreshListener {
	final MyFansActivity activity;

	FansRefreshListener(MyFansActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		// Back to page 1, so the reply replaces the list rather than appending.
		activity.page = 1;
		activity.loadFans();
	}
}
