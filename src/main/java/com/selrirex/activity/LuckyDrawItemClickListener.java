/*
 * Routes taps in the lottery list. Row 0, and any prize whose lottery state is "3", open the
 * notice list. Every other prize opens the details screen with its lotteryId.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selrirex.bean.TasteValueLuckyDrawBean;

final class LuckyDrawItemClickListener implements AdapterView.OnItemClickListener {
    final TasteValueLuckyDraw tasteValueLuckyDraw;

    LuckyDrawItemClickListener(TasteValueLuckyDraw tastevaluelotterydraw) {
        tasteValueLuckyDraw = tastevaluelotterydraw;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // Row 0 sits before the prizes, so row i maps to prizeList index i - 1; tapping row 2
        // reads prizeList entry 1.
        if (i == 0) {
            tasteValueLuckyDraw.startActivity(new Intent(tasteValueLuckyDraw.context, LuckyDrawNoticeList.class));
            tasteValueLuckyDraw.openActivityAnim();
        } else if (((TasteValueLuckyDrawBean) tasteValueLuckyDraw.prizeList.get(i - 1)).getLotteryState().equals("3")) {
            tasteValueLuckyDraw.startActivity(new Intent(tasteValueLuckyDraw.context, LuckyDrawNoticeList.class));
            tasteValueLuckyDraw.openActivityAnim();
        } else {
            tasteValueLuckyDraw.startActivity((new Intent(tasteValueLuckyDraw.context, LuckyDrawDetails.class)).putExtra("lotteryId", ((TasteValueLuckyDrawBean) tasteValueLuckyDraw.prizeList.get(i - 1)).getLotteryId()));
            tasteValueLuckyDraw.openActivityAnim();
        }
    }
}
