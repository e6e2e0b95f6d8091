/*
 * Auto-load callback of the followed-users list: it moves to the next page before loadAttention,
 * and the request reads that page when it is sent.
 */
package com.selrirex.activity;

import com.selrirex.pulltorefresh.PullableListView;

final class AttentionLoadListener implements PullableListView.OnLoadListener {
	final MyAttention activity;

	AttentionLoadListener(MyAttention activity) {
		this.activity = activity;
	}

	@Override
	public final void loadMore() {
		activity.page++;
		activity.loadAttention();
	}
}
