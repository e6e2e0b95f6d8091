/*
 * Restarts paging at 1 and fetches. This sends the result down the first-page path of
 * MyEatListFragment's success handler, which rebuilds the list and the adapter.
 */
package com.selrirex.fragment;

import com.selrirex.pulltorefresh.PullToRefreshLayout;

// Referenced classes of package com.selrirex.fragment:
//            MyEatListFragment

final class EatListRefreshListener implements PullToRefreshLayout.OnRefreshListener {

	final MyEatListFragment fragment;

	EatListRefreshListener(MyEatListFragment myEatListFragment) {
		fragment = myEatListFragment;
	}

	public final void onRefresh() {
		fragment.page = 1;
		fragment.loadEatLists();
	}
}
