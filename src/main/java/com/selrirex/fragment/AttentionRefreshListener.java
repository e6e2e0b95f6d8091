/*
 * Reloads the attention list from the start on pull-to-refresh. Resetting pageIndex to 1 first
 * makes HttpSucceed replace the rows rather than append them.
 */
package com.selrirex.fragment;

import com.selrirex.pulltorefresh.PullToRefreshLayout;

final class AttentionRefreshListener implements PullToRefreshLayout.OnRefreshListener {
    final AttentionListFragment attentionListFragment;

    AttentionRefreshListener(AttentionListFragment listFrag) {
        this.attentionListFragment = listFrag;
    }

    @Override
    public final void onRefresh() {
        attentionListFragment.pageIndex = 1;
        attentionListFragment.loadAttentions();
    }
}
