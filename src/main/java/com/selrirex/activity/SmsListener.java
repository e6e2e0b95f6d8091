/*
 * Registration SMS result: code "0" records the number and starts the countdown; other codes and
 * parse errors only show a toast.
 */
package com.selrirex.activity;

import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

import org.json.JSONObject;

import java.util.Timer;

/**
 * Handles the SMS send result of the registration: code "0" sent, "99" number already registered.
 */
final class SmsListener implements Response.Listener {
    final RegisterActivity activity;
    final String phoneNumber;

    SmsListener(RegisterActivity activity, String phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final void onResponse(Object response) {
        try {
            JSONObject json = new JSONObject((String) response);
            if (json.getString("code").equals("0")) {
                activity.Toast_Show(activity.context, "验证码已发送~");
                // Stored only here, on a successful send; VerifyPhoneRequest later reads it as the
                // number to check.
                activity.phone = phoneNumber;
                activity.countdown = 120;
                activity.timer = new Timer();
                // Delay 0 and period 1000 ms: the first tick runs at once (119 left), and the
                // last, which reports zero, runs about 119 s later.
                activity.timer.schedule(new SmsCountdownTask(activity), 0L, 1000L);
            } else if (json.getString("code").equals("99")) {
                ToastUtil.showToast("该手机号已被注册！");
            } else {
                ToastUtil.showToast("验证码发送失败了，请联系客服！");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("验证码发送失败了，请联系客服！");
        }
        // Sits outside the try, so it runs even when parsing fails.
        activity.loading.dismiss();
    }
}
