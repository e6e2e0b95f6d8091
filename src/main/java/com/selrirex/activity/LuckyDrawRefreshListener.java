package com.selrirex.activity;

import com.selrirex.pulltorefresh.PullToRefreshLayout;

final class LuckyDrawRefreshListener implements PullToRefreshLayout.OnRefreshListener {
    final TasteValueLuckyDraw tasteValueLuckyDraw;

    LuckyDrawRefreshListener(TasteValueLuckyDraw tastevaluelotterydraw) {
        tasteValueLuckyDraw = tastevaluelotterydraw;
    }

    @Override
    public final void onRefresh() {
        // Calls access$4800 first and then loads. Unlike loadMore, page is not incremented here.
        TasteValueLuckyDraw.access$4800(tasteValueLuckyDraw);
        tasteValueLuckyDraw.loadPrizeList();
    }
}
