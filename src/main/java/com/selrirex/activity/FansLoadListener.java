/*
 * Auto-load callback of the fans list: it moves to the next page before loadFans, and the request
 * reads that page when sent.
 */
package com.selrirex.activity;

import com.selrirex.pulltorefresh.PullableListView;

final class FansLoadListener implements PullableListView.OnLoadListener {
	final MyFansActivity activity;

	FansLoadListener(MyFansActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void loadMore() {
		activity.page++;
		activity.loadFans();
	}
}
