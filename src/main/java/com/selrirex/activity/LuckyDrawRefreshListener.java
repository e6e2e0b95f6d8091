package com.selrirex.activity;

import com.selrirex.pulltorefresh.PullToRefreshLayout;

final class LuckyDrawRefreshListener implements PullToRefreshLayout.OnRefreshListener {
    final TasteValueLuckyDraw tasteValueLuckyDraw;

    LuckyDrawRefreshListener(TasteValueLuckyDraw tastevaluelotterydraw) {
        tasteValueLuckyDraw = tastevaluelotterydraw;
    }

    @Override
    public final void onRefresh() {
        // Goes back to page 1 and then loads. Unlike loadMore, page is not incremented here.
        tasteValueLuckyDraw.page = 1;
        tasteValueLuckyDraw.loadPrizeList();
    }
}
