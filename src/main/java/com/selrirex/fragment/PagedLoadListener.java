/*
 * When the list asks for more items, increments FriendAttentionFragment's pageIndex and then calls
 * its loadAttention, so the increment comes before the request.
 */
package com.selrirex.fragment;

import com.selrirex.pulltorefresh.PullableListView;

final class PagedLoadListener implements PullableListView.OnLoadListener {

	final FriendAttentionFragment fragment;
	PagedLoadListener(FriendAttentionFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override public final void loadMore() {
		fragment.pageIndex++;
		fragment.loadAttention();
	}
}
