/*
 * Handles the reply to a password login made with an email or phone account. On success it stores
 * the account, its type and the password in the dialog's preferences, parses the returned data
 * into the application's LoginBean, persists it, and calls the dialog's completion listener. The
 * loading indicator is dismissed at the end on every path, including parse failures.
 */
package com.selrirex.dialog;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.selrirex.activity.MyApplication;
import com.selrirex.bean.LoginBean;
import com.selrirex.utils.LoginPreferences;
import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

import org.json.JSONObject;

final class LoginCheckListener implements Response.Listener
{
  final LoginDialog dialog;
  final String account;
  final String password;

  LoginCheckListener(LoginDialog paramLoginDialog, String paramString1, String paramString2)
  {
    this.dialog = paramLoginDialog;
    this.account = paramString1;
    this.password = paramString2;
  }

  @Override
  public final void onResponse(Object paramObject)
  {
    String str = (String)paramObject;
    try
    {
      JSONObject localJSONObject1 = new JSONObject(str);
      if (localJSONObject1.getString("result").equals("succ"))
      {
        JSONObject localJSONObject2 = new JSONObject(localJSONObject1.getString("data"));
        // loginType "1": the account is not registered yet
        if (localJSONObject2.getString("loginType").equals("1"))
        {
          // An account containing "@" is treated as an email, otherwise as a phone number; this
          // decides both the not-registered toast and the stored type.
          if (this.account.contains("@"))
            ToastUtil.showToast("该邮箱还未注册");
          else
            ToastUtil.showToast("该手机号未注册");
        }
        else
        {
          SharedPreferences.Editor localEditor = this.dialog.preferences.edit();
          // Type "3" for email and "2" for phone match the type values PasswordLoginRequest sends
          // for the same account.
          if (this.account.contains("@"))
            localEditor.putString("type", "3");
          else
            localEditor.putString("type", "2");
          localEditor.putString("id", this.account);
          localEditor.putString("password", this.password);
          localEditor.commit();
          MyApplication.getInstance();
          MyApplication.getInstance();
          // The whole data object, not just loginType, is mapped onto LoginBean, which is then
          // saved through LoginPreferences before the dialog closes.
          MyApplication.loginBean = MyApplication.getMapper().readValue(localJSONObject1.getString("data"), LoginBean.class);
          new LoginPreferences(this.dialog.context).saveLoginBean();
          Toast.makeText(this.dialog.context, "登录成功", Toast.LENGTH_SHORT).show();
          this.dialog.listener.onDone();
          this.dialog.dismiss();
        }
      }
      else
      {
        ToastUtil.showToast(localJSONObject1.getString("resultDesc"));
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    this.dialog.loadingDialog.dismiss();
  }
}
