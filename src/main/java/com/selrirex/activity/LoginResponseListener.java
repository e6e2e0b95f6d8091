/*
 * Parses the auto-login reply that LoginRequest produced. On success the data object is checked
 * for its loginType before anything is stored.
 */
package com.selrirex.activity;

import android.content.Intent;

import com.selrirex.bean.LoginBean;
import com.selrirex.utils.LoginPreferences;
import com.android.volley.Response;

import org.json.JSONObject;

final class LoginResponseListener implements Response.Listener {
    final StartActivity startActivity;

    LoginResponseListener(StartActivity startactivity) {
        startActivity = startactivity;
    }

    /**
     * Every outcome ends by finishing StartActivity. Success opens MainActivity; a failed or
     * unparsable reply calls logout instead.
     */
    @Override
    public final void onResponse(Object obj) {
        String s = (String) obj;
        try {
            JSONObject jsonobject = new JSONObject(s);
            if (jsonobject.getString("result").equals("succ")) {
                // The data field is a JSON string that is parsed twice: once here for loginType,
                // and again by the mapper into a LoginBean.
                String s1 = (new JSONObject(jsonobject.getString("data"))).getString("loginType");
                // For loginType "1" the in-memory login bean is neither replaced nor saved, but
                // MainActivity still opens.
                if (!s1.equals("1")) {
                    MyApplication.loginBean = (LoginBean) MyApplication.getMapper().readValue(jsonobject.getString("data"), LoginBean.class);
                    LoginPreferences loginpreferences = new LoginPreferences(startActivity.context);
                    // saveLoginBean takes no argument, so it must run after
                    // MyApplication.loginBean is set on the line above.
                    loginpreferences.saveLoginBean();
                }
                Intent intent = (new Intent(startActivity.context, MainActivity.class)).addFlags(0x4000000);
                startActivity.startActivity(intent);
            } else {
                startActivity.logout();
            }
        } catch (Exception exception) {
            // A parse or mapping error is handled like a failed login.
            startActivity.logout();
            exception.printStackTrace();
        }
        startActivity.finish();
        startActivity.openActivityAnim();
    }
}
