/*
 * Finishes phone registration. On result "succ" it logs straight in through the dialog's
 * loginByPassword with the same mobile and password; otherwise it shows resultDesc and hides the
 * loading indicator.
 */
package com.selrirex.dialog;

import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

import org.json.JSONObject;

final class RegisterResponseListener implements Response.Listener
{
  final LoginDialog dialog;
  final String mobile;
  final String password;

  RegisterResponseListener(LoginDialog paramLoginDialog, String paramString1, String paramString2)
  {
    this.dialog = paramLoginDialog;
    this.mobile = paramString1;
    this.password = paramString2;
  }

  @Override
  public final void onResponse(Object paramObject)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject((String)paramObject);
      if (localJSONObject.getString("result").equals("succ"))
      {
        // Returning skips the dismiss below, so the indicator stays visible while loginByPassword
        // continues.
        this.dialog.loginByPassword(this.mobile, this.password);
        return;
      }
      ToastUtil.showToast(localJSONObject.getString("resultDesc"));
      this.dialog.loadingDialog.dismiss();
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
