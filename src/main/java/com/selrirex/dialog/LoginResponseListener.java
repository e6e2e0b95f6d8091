/*
 * Handles the reply to a login made with a third-party account type and id. When the server
 * reports the account as unregistered, it registers it through ThirdPartyRegisterRequest, whose
 * UserIdResponseListener logs in again with the new user id. Otherwise it stores the type and id,
 * loads the LoginBean, closes the dialog and calls its completion listener.
 */
package com.selrirex.dialog;

import android.content.SharedPreferences;

import com.selrirex.activity.MyApplication;
import com.selrirex.bean.LoginBean;
import com.selrirex.utils.LoginPreferences;
import com.selrirex.utils.ToastUtil;
import com.selrirex.utils.UrlsConfig;
import com.android.volley.Response;

import org.json.JSONObject;

final class LoginResponseListener implements Response.Listener
{
  final LoginDialog dialog;
  final String type;
  final String id;

  LoginResponseListener(LoginDialog paramLoginDialog, String paramString1, String paramString2)
  {
    this.dialog = paramLoginDialog;
    this.type = paramString1;
    this.id = paramString2;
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
        // loginType "1": the account is not registered yet, so register it first
        if (localJSONObject2.getString("loginType").equals("1"))
        {
          LoginDialog localLoginDialog2 = this.dialog;
          // The loading indicator stays up here because the registration and the second login
          // continue the same flow. Network failures go to NetworkErrorListener, which shows a
          // retry prompt.
          ThirdPartyRegisterRequest localThirdPartyRegisterRequest = new ThirdPartyRegisterRequest(localLoginDialog2, UrlsConfig.URL_PUBLIC("regUser.asp"), new UserIdResponseListener(localLoginDialog2), new NetworkErrorListener(localLoginDialog2));
          MyApplication.getInstance();
          MyApplication.getRequestQueue().add(localThirdPartyRegisterRequest);
        }
        else
        {
          SharedPreferences.Editor localEditor = this.dialog.preferences.edit();
          // Unlike the password path, only the type and id are stored; no password is saved for
          // third-party logins.
          localEditor.putString("type", this.type);
          localEditor.putString("id", this.id);
          localEditor.commit();
          MyApplication.getInstance();
          MyApplication.getInstance();
          MyApplication.loginBean = MyApplication.getMapper().readValue(localJSONObject1.getString("data"), LoginBean.class);
          new LoginPreferences(this.dialog.context).saveLoginBean();
          // The loading indicator and the dialog are dismissed before onDone runs, so the listener
          // sees the dialog already closed.
          this.dialog.loadingDialog.dismiss();
          this.dialog.dismiss();
          LoginDialog.showToast(this.dialog.context, "登录成功！");
          this.dialog.listener.onDone();
        }
      }
      else
      {
        ToastUtil.showToast(localJSONObject1.getString("resultDesc"));
        this.dialog.loadingDialog.dismiss();
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      this.dialog.loadingDialog.dismiss();
    }
  }
}
