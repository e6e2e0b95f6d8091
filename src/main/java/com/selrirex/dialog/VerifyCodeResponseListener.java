/*
 * Handles the reply to a verification-code send, keyed on the code field rather than result. "0"
 * starts the resend countdown, "99" reports an already registered phone, and anything else reports
 * a failure; the loading indicator is dismissed afterwards on every path.
 */
package com.selrirex.dialog;

import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

import org.json.JSONObject;

final class VerifyCodeResponseListener implements Response.Listener
{
  final LoginDialog dialog;

  VerifyCodeResponseListener(LoginDialog paramLoginDialog)
  {
    this.dialog = paramLoginDialog;
  }

  @Override
  public final void onResponse(Object paramObject)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject((String)paramObject);
      if (localJSONObject.getString("code").equals("0"))
      {
        LoginDialog.showToast(this.dialog.context, "验证码已发送~");
        this.dialog.resetCountdown();
        // Zero delay and a 1000 ms period make the first tick immediate. A java.util.Timer that
        // was already cancelled throws IllegalStateException here, which lands in the catch as a
        // send failure.
        this.dialog.countdownTimer.schedule(new CountdownTask(this), 0L, 1000L);
      }
      else if (localJSONObject.getString("code").equals("99"))
        ToastUtil.showToast("该手机号已被注册！");
      else
        ToastUtil.showToast("验证码发送失败了，请联系客服！");
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      ToastUtil.showToast("验证码发送失败了，请联系客服！");
    }
    this.dialog.loadingDialog.dismiss();
  }
}
