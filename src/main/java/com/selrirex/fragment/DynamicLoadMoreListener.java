/*
 * Load-more callback that advances the fragment's page and requests it; HttpFail steps the page
 * back if that request fails.
 */
package com.selrirex.fragment;

import com.selrirex.pulltorefresh.PullableListView;

final class DynamicLoadMoreListener implements PullableListView.OnLoadListener {
    final DynamicFragment fragment;

    DynamicLoadMoreListener(DynamicFragment fragment2) {
        super();
        fragment = fragment2;
    }

    @Override
    public final void loadMore() 
       {
       	fragment.page++;
       	fragment.loadDynamics();
	
       }
}
