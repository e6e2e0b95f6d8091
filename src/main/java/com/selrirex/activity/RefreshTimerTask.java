/*
 * Timer task that calls pollNewMessages on the letter screen each time the timer fires, running on
 * the timer's thread.
 */
package com.selrirex.activity;

import java.util.TimerTask;

final class RefreshTimerTask extends TimerTask {

    final LeteerActivity activity;

    RefreshTimerTask(LeteerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.pollNewMessages();
    }

}
