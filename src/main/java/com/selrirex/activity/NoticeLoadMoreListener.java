/*
 * Load-more listener for the winners list. It advances page by one and calls loadWinners to fetch
 * that next page.
 */
package com.selrirex.activity;

import com.selrirex.pulltorefresh.PullablePinnedHeaderListView;

final class NoticeLoadMoreListener implements PullablePinnedHeaderListView.OnLoadListener {

    final LuckyDrawNoticeList list;

    NoticeLoadMoreListener(LuckyDrawNoticeList list) {
        this.list = list;
    }

    @Override
    public void onLoad() {
        list.page++;
        list.loadWinners();
    }

}
