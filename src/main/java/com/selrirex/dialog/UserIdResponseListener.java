/*
 * Completes third-party registration. On result "succ" it takes the new userID from data and logs
 * in again by account with the dialog's thirdPartyType, keeping the loading indicator up; failures
 * show resultDesc or just hide the indicator.
 */
package com.selrirex.dialog;

import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

import org.json.JSONObject;

final class UserIdResponseListener implements Response.Listener
{
  final LoginDialog dialog;

  UserIdResponseListener(LoginDialog paramLoginDialog)
  {
    this.dialog = paramLoginDialog;
  }

  @Override
  public final void onResponse(Object paramObject)
  {
    try
    {
      JSONObject localJSONObject1 = new JSONObject((String)paramObject);
      if (localJSONObject1.getString("result").equals("succ"))
      {
        JSONObject localJSONObject2 = new JSONObject(localJSONObject1.getString("data"));
        // The returned userID, not the platform's user id, is the one used for this login.
        this.dialog.loginByAccount(this.dialog.thirdPartyType, localJSONObject2.getString("userID"));
        return;
      }
      ToastUtil.showToast(localJSONObject1.getString("resultDesc"));
      this.dialog.loadingDialog.dismiss();
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      this.dialog.loadingDialog.dismiss();
    }
  }
}
