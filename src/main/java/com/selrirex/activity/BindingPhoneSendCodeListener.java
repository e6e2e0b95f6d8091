/*
 * Handles the server reply to a send-code request during phone binding. Code "0" switches the
 * screen from the number form to the code form, stores the number on BindingPhone and starts a
 * one-second countdown. Code "99" means the number is already registered. Any other code, or a
 * reply that cannot be parsed, shows a failure toast.
 */
package com.selrirex.activity;

import android.view.View;
import android.widget.TextView;

import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;
import com.yufan.selrirex.R;

import org.json.JSONObject;

final class BindingPhoneSendCodeListener implements Response.Listener {
    final BindingPhone phone;
    final String phoneNumber;

    BindingPhoneSendCodeListener(BindingPhone bindingPhone, String number) {
        this.phone = bindingPhone;
        this.phoneNumber = number;
    }

    @Override
    public final void onResponse(Object response) {
        String result = (String) response;
        try {
            JSONObject json = new JSONObject(result);
            if (json.getString("code").equals("0")) {
                phone.Toast_Show(phone.context, "验证码已发送~");
                phone.findViewById(R.id.bindingPhone_layout_phone).setVisibility(View.GONE);
                phone.findViewById(R.id.bindingPhone_layout_code).setVisibility(View.VISIBLE);
                // The number is copied onto the activity only after the server accepts it, so
                // later verification and verify retries use this number.
                phone.phoneNumber = phoneNumber;
                ((TextView) phone.findViewById(R.id.bindingPhone_tv_tips)).setText("我们已给你的手机号码" + phone.phoneNumber + "发送了一条验证短信，请查收呦~");
                // initTimer is called before phone.timer is scheduled; the handler cancels this
                // same timer when the count reaches zero.
                phone.initTimer();
                phone.timer.schedule(new BindingPhoneCountdownTask(this), 0L, 1000L); // 每秒倒计时
            } else if (json.getString("code").equals("99")) {
                ToastUtil.showToast("该手机号已被注册！");
            } else {
                ToastUtil.showToast("验证码发送失败了，请联系客服！");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("验证码发送失败了，请联系客服！");
        }
        // This line runs on every path, including after an exception, so the loading dialog is
        // always dismissed.
        phone.loading.dismiss();
    }
}
