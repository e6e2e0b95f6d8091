/*
 * Handles the list's load-more request by advancing the fragment's shared page counter before
 * fetching, so the request asks for the next page.
 */
package com.selrirex.fragment;

import com.selrirex.pulltorefresh.PullableListView;

// Referenced classes of package com.selrirex.fragment:
//            MyCollectFragment

final class CollectLoadListener implements PullableListView.OnLoadListener {

	final MyCollectFragment fragment;

	CollectLoadListener(MyCollectFragment mycollectfragment) {
		fragment = mycollectfragment;
	}

	public final void loadMore() {
		fragment.page++;
		fragment.loadCollects();
	}
}
