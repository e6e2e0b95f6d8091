/*
 * Applies countdown ticks to RegisterActivity's resend view. The sender sets arg1, and the number
 * shown is read from the activity's countdown field when the message is handled.
 */
package com.selrirex.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Updates the resend label of RegisterActivity from countdown messages: arg1 1 while counting,
 * -1 at zero.
 */
final class RegisterCountdownHandler extends Handler {
    final RegisterActivity activity;

    RegisterCountdownHandler(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Switches on arg1 rather than what, and any other value does nothing.
        switch (msg.arg1) {
            case 1:
                // For example, a countdown of 30 shows 重发验证码(30), and the view stays unclickable.
                activity.retryView.setText("重发验证码(" + activity.countdown + ")");
                activity.retryView.setClickable(false);
                break;
            case -1:
                // The timer is cancelled when the count ends, and the view becomes clickable
                // again.
                activity.timer.cancel();
                activity.retryView.setText("重发验证码");
                activity.retryView.setClickable(true);
                break;
        }
    }
}
