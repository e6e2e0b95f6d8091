/*
 * Timer tick scheduled by SendCodeResponseListener every 1000 ms. It decrements
 * SetNewPassWord.countdown and posts arg1 1 while the count is nonzero, or -1 once it reaches
 * zero, which are the values CountdownHandler acts on.
 */
package com.selrirex.activity;

import android.os.Message;

import java.util.TimerTask;

final class SendCodeCountdownTask extends TimerTask {
    final SendCodeResponseListener parent;

    SendCodeCountdownTask(final SendCodeResponseListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        --this.parent.setNewPassWord.countdown;
        final Message countDownMsg = this.parent.setNewPassWord.handler.obtainMessage();
        // With countdown at 1, this tick reaches 0 and sends -1, so the handler can cancel the
        // timer.
        if (this.parent.setNewPassWord.countdown != 0) {
            countDownMsg.arg1 = 1;
        } else {
            countDownMsg.arg1 = -1;
        }
        countDownMsg.sendToTarget();
    }
}
