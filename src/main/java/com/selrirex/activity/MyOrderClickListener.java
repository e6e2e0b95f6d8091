/*
 * Button handler on the review-success screen that opens MyOrder with item "3". It adds
 * FLAG_ACTIVITY_CLEAR_TOP (0x4000000), so screens above an existing MyOrder in the task are
 * closed.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.view.View;

final class MyOrderClickListener implements View.OnClickListener {
    final SucceedReview succeedReview;

    MyOrderClickListener(SucceedReview succeedreview) {
        succeedReview = succeedreview;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(succeedReview.context, MyOrder.class);
        intent.putExtra("item", "3");
        intent.addFlags(0x4000000);
        succeedReview.startActivity(intent);
        succeedReview.openActivityAnim();
    }
}
