/*
 * Updates the resend-code button on the binding screen from countdown messages, switching on arg1
 * rather than on what.
 */
package com.selrirex.activity;

import android.os.Handler;
import android.os.Message;

final class BindingPhoneHandler extends Handler {
    final BindingPhone phone;

    BindingPhoneHandler(BindingPhone bindingPhone) {
        this.phone = bindingPhone;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.arg1) {
            case -1: // 重发验证码
                // At zero the timer is cancelled and the button becomes clickable again, so the
                // user can ask for another code.
                phone.timer.cancel();
                phone.retryText.setText("重发验证码");
                phone.retryText.setClickable(true);
                break;
            case 1: // 倒计时中
                // For example, a countdown of 42 shows "重发验证码(42)", and the button stays
                // unclickable until the count runs out.
                phone.retryText.setText("重发验证码" + "(" + phone.countdown + ")");
                phone.retryText.setClickable(false);
                break;
            default:
                break;
        }
    }
}
