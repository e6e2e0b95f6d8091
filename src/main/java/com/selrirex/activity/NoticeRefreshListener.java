package com.selrirex.activity;

import com.selrirex.pulltorefresh.PullToRefreshLayout;

final class NoticeRefreshListener implements PullToRefreshLayout.OnRefreshListener {

    final LuckyDrawNoticeList list;

    NoticeRefreshListener(LuckyDrawNoticeList list) {
        this.list = list;
    }

    @Override
    public void onRefresh() {
        // prepareRefresh runs first so loadWinners starts from the state it sets up.
        list.prepareRefresh();
        list.loadWinners();
    }

}
