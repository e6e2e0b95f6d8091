/*
 * When the list asks for more, raises the fragment's page by one and calls loadFans, whose reply
 * is then appended.
 */
package com.selrirex.fragment;

import com.selrirex.pulltorefresh.PullableListView;

final class FriendFansLoadListener implements PullableListView.OnLoadListener {
    FriendFansLoadListener(FriendFansFragment f) {
        fragment = f;
    }

    @Override
    public final void loadMore() {
        fragment.page = 1 + fragment.page;
        fragment.loadFans();
    }

    final FriendFansFragment fragment;
}
