/*
 * Handles the phone-login reply. On success it checks data.loginType, stores the login type, phone
 * and password in PhoneLogin's preferences, and maps data into the shared MyApplication.loginBean.
 * It then saves that bean and opens MainActivity with FLAG_ACTIVITY_CLEAR_TOP. The loading dialog
 * is dismissed on every path.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.content.SharedPreferences;

import com.selrirex.bean.LoginBean;
import com.selrirex.utils.LoginPreferences;
import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Phone login result: loginType "1" means the number is not registered; otherwise the account is
 * saved for the next start and the main screen opens.
 */
final class LoginListener implements Response.Listener {
    /**
     * The screen whose fields, preferences, context and dialog this listener uses.
     */
    final PhoneLogin phoneLogin;

    LoginListener(PhoneLogin phoneLogin) {
        this.phoneLogin = phoneLogin;
    }

    @Override
    public final void onResponse(Object response) {
        try {
            JSONObject json = new JSONObject((String) response);
            if (json.getString("result").equals("succ")) {
                // data is parsed twice: once here for loginType and once below into LoginBean.
                if (new JSONObject(json.getString("data")).getString("loginType").equals("1")) {
                    ToastUtil.showToast("该手机号未注册");
                } else {
                    SharedPreferences.Editor editor = phoneLogin.preferences.edit();
                    // Type "2" matches the type PhoneLoginRequest sends.
                    editor.putString("type", "2");
                    editor.putString("id", phoneLogin.phoneField.getText().toString());
                    editor.putString("password", phoneLogin.passwordField.getText().toString());
                    // commit writes synchronously, so the saved credentials exist before the
                    // screen closes.
                    editor.commit();
                    // loginBean must be set before LoginPreferences saves it on the next line.
                    MyApplication.loginBean = MyApplication.getMapper().readValue(json.getString("data"), LoginBean.class);
                    new LoginPreferences(phoneLogin.context).saveLoginBean();
                    // FLAG_ACTIVITY_CLEAR_TOP reuses a MainActivity already in the task and drops
                    // the screens above it.
                    phoneLogin.startActivity(new Intent(phoneLogin.context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    phoneLogin.finish();
                    phoneLogin.openActivityAnim();
                }
            } else {
                ToastUtil.showToast(json.getString("resultDesc"));
            }
        } catch (Exception e) {
            // JSON and mapping errors are only logged, and no message reaches the user.
            e.printStackTrace();
        }
        phoneLogin.loading.dismiss();
    }
}
