/*
 * Advances the fragment's page counter and then fetches, so each load-more request asks the server
 * for the following page of eat lists.
 */
package com.selrirex.fragment;

import com.selrirex.pulltorefresh.PullableListView;

// Referenced classes of package com.selrirex.fragment:
//            MyEatListFragment

final class EatListLoadListener implements PullableListView.OnLoadListener {

	final MyEatListFragment fragment;

	EatListLoadListener(MyEatListFragment myEatListFragment) {
		fragment = myEatListFragment;
	}

	public final void loadMore() {
		fragment.page++;
		fragment.loadEatLists();
	}
}
