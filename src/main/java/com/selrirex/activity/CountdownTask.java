/*
 * Timer tick that decrements SetNewPassWord.countdown and posts a message to its handler. Views
 * are changed by the handler, not on the timer thread.
 */
package com.selrirex.activity;

import android.os.Message;

import java.util.TimerTask;

final class CountdownTask extends TimerTask {
    final SetNewPassWord setNewPassWord;

    CountdownTask(final SetNewPassWord setNewPassWord) {
        this.setNewPassWord = setNewPassWord;
    }

    @Override
    public final void run() {
        --this.setNewPassWord.countdown;
        final Message countDownMsg = this.setNewPassWord.handler.obtainMessage();
        // Only exactly zero ends the count: with countdown at 1, the tick drops it to 0 and sends
        // -1.
        if (this.setNewPassWord.countdown != 0) {
            countDownMsg.arg1 = 1;
        } else {
            countDownMsg.arg1 = -1;
        }
        countDownMsg.sendToTarget();
    }
}
