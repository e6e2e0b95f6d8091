/*
 * When the reported status is 6, sets the details' islottery flag to "1" and greys out the add
 * layout's background and the add button's text. Any other status changes nothing.
 */
package com.selrirex.activity;

import com.yufan.selrirex.R;

import com.selrirex.callback.IntCallback;

final class LotteryStatusListener implements IntCallback {

    final LuckyDrawDetails details;

    LotteryStatusListener(LuckyDrawDetails details) {
        this.details = details;
    }

    @Override
    public void onIndex(int status) {
        if (status == 6) {
            details.details.setIslottery("1");
            details.addLayout.setBackgroundColor(details.getResources()
                    .getColor(R.color.divider));
            details.addButtonText.setTextColor(details.getResources()
                    .getColor(R.color.gray_666));
        }
    }

}
