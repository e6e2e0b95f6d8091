package com.selrirex.activity;

import com.selrirex.pulltorefresh.PullToRefreshLayout;

final class NoticeRefreshListener implements PullToRefreshLayout.OnRefreshListener {

    final LuckyDrawNoticeList list;

    NoticeRefreshListener(LuckyDrawNoticeList list) {
        this.list = list;
    }

    @Override
    public void onRefresh() {
        // The page goes back to 1 first, so loadWinners replaces the list.
        list.page = 1;
        list.loadWinners();
    }

}
