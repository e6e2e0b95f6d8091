/*
 * Handles the agent-login reply after a reset. On result succ it reads loginType from the data
 * object. A loginType of 1 only toasts that the number is not registered. Any other value parses
 * data into MyApplication.loginBean with the shared mapper, saves it through LoginPreferences,
 * toasts success and closes the activity with its exit animation. A result other than succ toasts
 * resultDesc.
 */
package com.selrirex.activity;

import android.widget.Toast;

import com.selrirex.bean.LoginBean;
import com.selrirex.utils.LoginPreferences;
import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

import org.json.JSONObject;

final class ResetPasswordResponseListener implements Response.Listener {
    final SetNewPassWord setNewPassWord;

    ResetPasswordResponseListener(final SetNewPassWord setNewPassWord) {
        this.setNewPassWord = setNewPassWord;
    }

    @Override
    public final void onResponse(final Object response)
    {
        final String result = (String)response;
        try
        {
            final JSONObject regRes = new JSONObject(result);
            if (regRes.getString("result").equals("succ"))
            {
                // data is fetched as a string and parsed again to reach loginType inside it.
                final String data = new JSONObject(regRes.getString("data")).getString("loginType");
                if ( data.equals("1")) {
                    ToastUtil.showToast("该手机号未注册");
                }
                else
                {
                    MyApplication.getInstance();
                    MyApplication.getInstance();
                    // loginBean is assigned before saveLoginBean is called, and saveLoginBean
                    // receives no argument of its own.
                    MyApplication.loginBean = MyApplication.getMapper().readValue(regRes.getString("data"), LoginBean.class);
                    final LoginPreferences loginPreferences = new LoginPreferences(this.setNewPassWord.context);
                    loginPreferences.saveLoginBean();
                    Toast.makeText(this.setNewPassWord.context, "密码重置成功！", Toast.LENGTH_SHORT).show();
                    this.setNewPassWord.loading.dismiss();
                    // finish runs before closeActivityAnim, so the exit animation is applied as
                    // the activity closes.
                    this.setNewPassWord.finish();
                    this.setNewPassWord.closeActivityAnim();
                }
            }
            else
            {
                ToastUtil.showToast(regRes.getString("resultDesc"));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Outside the try, so it also runs after a parse error or a non-succ result. On success
        // the dialog was already dismissed and this is a second call.
        this.setNewPassWord.loading.dismiss();
    }
}
