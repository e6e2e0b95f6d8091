/*
 * Loads the next page of the attention list by incrementing the fragment's pageIndex before
 * loadAttentions, so the request asks for the following page.
 */
package com.selrirex.fragment;

import com.selrirex.pulltorefresh.PullableListView;

final class AttentionLoadListener implements PullableListView.OnLoadListener {
    final AttentionListFragment attentionListFragment;

    AttentionLoadListener(AttentionListFragment listFrag) {
        this.attentionListFragment = listFrag;
    }

    @Override
    public final void loadMore() {
        attentionListFragment.pageIndex++;
        attentionListFragment.loadAttentions();
    }
}
