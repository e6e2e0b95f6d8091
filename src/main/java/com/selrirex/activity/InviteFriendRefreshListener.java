package com.selrirex.activity;

import com.selrirex.pulltorefresh.PullToRefreshLayout;

final class InviteFriendRefreshListener implements PullToRefreshLayout.OnRefreshListener {
    private final InviteFriend friend;

    InviteFriendRefreshListener(InviteFriend friend) {
        this.friend = friend;
    }

    @Override
    public void onRefresh() {
        // The page is reset first so the request uses the reset page number.
        friend.page = 1;
        friend.requestInviteList();
    }
}
