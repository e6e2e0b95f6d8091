/*
 * Load-more hook for InviteFriend's list: it raises the shared page counter by one before
 * requesting, so the request asks for the next page.
 */
package com.selrirex.activity;

import com.selrirex.pulltorefresh.PullableListView;

final class InviteFriendLoadMoreListener implements PullableListView.OnLoadListener {
    private final InviteFriend friend;

    InviteFriendLoadMoreListener(InviteFriend friend) {
        this.friend = friend;
    }

    @Override
    public void loadMore() {
        friend.page++;
        friend.requestInviteList();
    }
}
