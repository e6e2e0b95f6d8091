/*
 * On pull-to-refresh, sets FriendAttentionFragment's pageIndex back to 1 before calling its
 * loadAttention.
 */
package com.selrirex.fragment;

import com.selrirex.pulltorefresh.PullToRefreshLayout;

// Referenced classes of package com.selrirex.fragment:
//            FriendAttentionFragment

final class FragmentRefreshListener implements PullToRefreshLayout.OnRefreshListener {
	final FriendAttentionFragment fragment;

	FragmentRefreshListener(FriendAttentionFragment friendAttentionFragment) {
		fragment = friendAttentionFragment;
	}

	public final void onRefresh() {
		fragment.pageIndex = 1;
		fragment.loadAttention();
	}
}
