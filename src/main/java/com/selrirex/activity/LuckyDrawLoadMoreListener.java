/*
 * Load-more callback for the lottery list. It advances the shared page counter before calling
 * loadPrizeList, so the next page is requested; the refresh listener resets page to 1.
 */
package com.selrirex.activity;

import com.selrirex.pulltorefresh.PullableListView;

final class LuckyDrawLoadMoreListener implements PullableListView.OnLoadListener {
    final TasteValueLuckyDraw tasteValueLuckyDraw;

    LuckyDrawLoadMoreListener(TasteValueLuckyDraw tastevaluelotterydraw) {
        tasteValueLuckyDraw = tastevaluelotterydraw;
    }

    @Override
    public final void loadMore() {
        tasteValueLuckyDraw.page++;
        tasteValueLuckyDraw.loadPrizeList();
    }
}
