/*
 * Handles the SMS-code reply by its code field. A code of 0 confirms the send with a toast, calls
 * startCountdown and schedules a SendCodeCountdownTask. A code of 96 toasts that the number does
 * not exist. Any other code, or a parse failure, toasts a send failure.
 */
package com.selrirex.activity;

import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

import org.json.JSONObject;

final class SendCodeResponseListener implements Response.Listener {
    final SetNewPassWord setNewPassWord;

    SendCodeResponseListener(final SetNewPassWord setNewPassWord) {
        this.setNewPassWord = setNewPassWord;
    }

    @Override
    public final void onResponse(final Object response)
    {
        final String result = (String)response;
        try
        {
            final JSONObject regRes = new JSONObject(result);
            if (regRes.getString("code").equals("0"))
            {
                this.setNewPassWord.Toast_Show(this.setNewPassWord.context, "验证码已发送~");
                // startCountdown is called before the task is scheduled. The first tick then fires
                // at once, with a delay of 0 and 1000 ms between later ticks.
                SetNewPassWord.startCountdown(this.setNewPassWord);
                this.setNewPassWord.timer.schedule(new SendCodeCountdownTask(this), 0L, 1000L);
            }
            else if (regRes.getString("code").equals("96"))
            {
                ToastUtil.showToast("该手机号不存在！");
            }
            else
            {
                ToastUtil.showToast("验证码发送失败了，请联系客服！");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // A malformed reply gets the same failure toast as an unknown code.
            ToastUtil.showToast("验证码发送失败了，请联系客服！");
        }
        // Outside the try, so the loading dialog is dismissed after every outcome handled above,
        // including a parse error.
        this.setNewPassWord.loading.dismiss();
    }
}
