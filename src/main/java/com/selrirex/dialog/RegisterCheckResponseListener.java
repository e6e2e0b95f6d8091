/*
 * Handles a successful pre-registration check by posting the actual phone registration to
 * regUser.asp, using the phone and password currently typed into the login dialog. Its
 * RegisterResponseListener then logs in, so the loading indicator stays up through the chain and
 * is dismissed here only when the check fails.
 */
package com.selrirex.dialog;

import com.selrirex.activity.MyApplication;
import com.selrirex.utils.ToastUtil;
import com.selrirex.utils.UrlsConfig;
import com.android.volley.Response;

import org.json.JSONObject;

final class RegisterCheckResponseListener implements Response.Listener
{
  final LoginDialog dialog;

  RegisterCheckResponseListener(LoginDialog paramLoginDialog)
  {
    this.dialog = paramLoginDialog;
  }

  @Override
  public final void onResponse(Object paramObject)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject((String)paramObject);
      if (localJSONObject.getString("result").equals("succ"))
      {
        LoginDialog localLoginDialog2 = this.dialog;
        // The phone and password are read from the fields when this reply arrives, so any edits
        // made while the check was in flight are what get registered.
        String str1 = this.dialog.registerPhone.getText().toString();
        String str2 = this.dialog.registerPassword.getText().toString();
        RegisterRequest localRegisterRequest = new RegisterRequest(localLoginDialog2, UrlsConfig.URL_PUBLIC("regUser.asp"), new RegisterResponseListener(localLoginDialog2, str1, str2), new HttpErrorDismissListener(localLoginDialog2), str1, str2);
        MyApplication.getRequestQueue().add(localRegisterRequest);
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
