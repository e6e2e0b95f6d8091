/*
 * On load-more, raises the fragment's page by one before loadFans, so its reply is appended to
 * dataList instead of replacing it.
 */
package com.selrirex.fragment;

import com.selrirex.pulltorefresh.PullableListView;

final class MyAttentionLoadListener implements PullableListView.OnLoadListener {
    MyAttentionLoadListener(MyAttentionFragment f) {
        fragment = f;
    }

    @Override
    public final void loadMore() {
        fragment.page = 1 + fragment.page;
        fragment.loadFans();
    }

    final MyAttentionFragment fragment;
}
