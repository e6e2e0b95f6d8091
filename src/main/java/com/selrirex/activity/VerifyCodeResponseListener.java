/*
 * Handles the verification-code reply. On result succ it shows the loading dialog and queues an
 * AgentLoginRequest to agentLogin.asp with the phone number and the new password. That login's
 * reply goes to ResetPasswordResponseListener and its failure to ResetPasswordErrorListener. Any
 * other result toasts resultDesc and dismisses loading.
 */
package com.selrirex.activity;

import com.selrirex.utils.ToastUtil;
import com.selrirex.utils.UrlsConfig;
import com.android.volley.Response;

import org.json.JSONObject;

final class VerifyCodeResponseListener implements Response.Listener {
    final SetNewPassWord setNewPassWord;

    VerifyCodeResponseListener(final SetNewPassWord setNewPassWord) {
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
                // code accepted: log in with the new password
                final SetNewPassWord setNewPassWord = this.setNewPassWord;
                final String phoneNumber = this.setNewPassWord.phoneNumber;
                // The new password is taken from passwordEdit only after the code is accepted.
                final String password = this.setNewPassWord.passwordEdit.getText().toString();
                // The loading dialog stays up until ResetPasswordResponseListener or
                // ResetPasswordErrorListener dismisses it.
                setNewPassWord.loading.show();
                final AgentLoginRequest request = new AgentLoginRequest(setNewPassWord, UrlsConfig.URL_PUBLIC("agentLogin.asp"), new ResetPasswordResponseListener(setNewPassWord), new ResetPasswordErrorListener(setNewPassWord), phoneNumber, password);
                MyApplication.getInstance();
                MyApplication.getRequestQueue().add(request);
            }
            else
            {
                ToastUtil.showToast(regRes.getString("resultDesc"));
                this.setNewPassWord.loading.dismiss();
            }
        }
        catch (Exception e)
        {
            // A malformed reply is only logged, and the loading dialog is left in whatever state
            // it was.
            e.printStackTrace();
        }
    }
}
