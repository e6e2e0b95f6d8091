/*
 * Timer task that counts the binding screen's resend countdown down by one on each run. It posts
 * the result to the screen's handler, with arg1 set to 1 while seconds remain and -1 once the
 * count reaches zero.
 */
package com.selrirex.activity;

import android.os.Message;

import java.util.TimerTask;

final class BindingPhoneCountdownTask extends TimerTask {
    final BindingPhoneSendCodeListener sendCodeListener;

    BindingPhoneCountdownTask(BindingPhoneSendCodeListener bindingPhoneSendCodeListener) {
        this.sendCodeListener = bindingPhoneSendCodeListener;
    }

    @Override
    public final void run() {
        // The count is decremented before the check, so a countdown of 1 becomes 0 on this tick
        // and sends -1.
        sendCodeListener.phone.countdown--;
        Message msg = sendCodeListener.phone.handler.obtainMessage();
        if (sendCodeListener.phone.countdown != 0) {
            msg.arg1 = 1;
        } else {
            msg.arg1 = -1;
        }
        msg.sendToTarget();
    }
}
