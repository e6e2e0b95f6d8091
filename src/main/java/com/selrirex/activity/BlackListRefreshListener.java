/*
 * Pull-to-refresh callback of the black list; with no paging, it simply reloads the whole list.
 */
package com.selrirex.activity;

import com.selrirex.pulltorefresh.PullToRefreshLayout;

final class BlackListRefreshListener implements PullToRefreshLayout.OnRefreshListener {
	final MyBlackList activity;

	BlackListRefreshListener(MyBlackList activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		activity.loadBlackList();
	}
}
