/*
 * Callback that, when done, reloads the lucky draw details for the same lotteryId so the screen
 * shows fresh data.
 */
package com.selrirex.activity;

import com.selrirex.callback.VoidCallback;

final class LotteryDrawCallback implements VoidCallback {

    final LuckyDrawDetails details;

    LotteryDrawCallback(LuckyDrawDetails details) {
        this.details = details;
    }

    @Override
    public void onDone() {
        details.loadDetails(details.lotteryId);
    }

}
