/*
 * Repeated task that SmsListener schedules on a Timer thread: it lowers RegisterActivity.countdown
 * and reports through the activity's handler, which updates the UI.
 */
package com.selrirex.activity;

import android.os.Message;

import java.util.TimerTask;

/**
 * Countdown tick of RegisterActivity: arg1 1 while counting, -1 on the tick that reaches zero.
 */
final class SmsCountdownTask extends TimerTask {
    final RegisterActivity activity;

    SmsCountdownTask(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.countdown--;
        Message msg = activity.handler.obtainMessage();
        // E.g. a countdown of 120 sends 1 on ticks 1 to 119 and -1 on tick 120.
        msg.arg1 = activity.countdown != 0 ? 1 : -1;
        msg.sendToTarget();
    }
}
