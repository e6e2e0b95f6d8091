/*
 * Applies countdown ticks to SetNewPassWord.retryText on the handler's own thread. An arg1 of 1
 * shows the remaining count and blocks clicks, while -1 cancels the timer and restores the
 * clickable resend label.
 */
package com.selrirex.activity;

import android.os.Handler;
import android.os.Message;

final class CountdownHandler extends Handler {
    final SetNewPassWord setNewPassWord;

    CountdownHandler(final SetNewPassWord setNewPassWord) {
        this.setNewPassWord = setNewPassWord;
    }

    @Override
    public final void handleMessage(final Message msg) {
        super.handleMessage(msg);
        // Only arg1 values 1 and -1 are handled. For example, a countdown of 42 renders the label
        // with (42) appended.
        switch (msg.arg1) {
            case 1:
                this.setNewPassWord.retryText.setText("重发验证码(" + this.setNewPassWord.countdown + ")");
                this.setNewPassWord.retryText.setClickable(false);
                break;
            case -1:
                this.setNewPassWord.timer.cancel();
                this.setNewPassWord.retryText.setText("重发验证码");
                this.setNewPassWord.retryText.setClickable(true);
                break;
        }
    }
}
