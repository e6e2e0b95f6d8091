/*
 * Handles the mobile-check reply, which arrives as a JSON string. A result of succ moves on to
 * SetNewPassWord.setNewPassword. Any other result shows resultDesc as a toast and dismisses the
 * loading dialog.
 */
package com.selrirex.activity;

import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

import org.json.JSONObject;

final class CheckMobileResponseListener implements Response.Listener {
    final SetNewPassWord setNewPassWord;

    CheckMobileResponseListener(final SetNewPassWord setNewPassWord) {
        this.setNewPassWord = setNewPassWord;
    }

    @Override
    public final void onResponse(final Object response)
    {
        final String result = (String)response;
        try
        {
            final JSONObject loginRes = new JSONObject(result);
            if (loginRes.getString("result").equals("succ"))
            {
                // The loading dialog is not dismissed on this branch, so it stays up while
                // setNewPassword runs.
                this.setNewPassWord.setNewPassword();
            }
            else
            {
                ToastUtil.showToast(loginRes.getString("resultDesc"));
                this.setNewPassWord.loading.dismiss();
            }
        }
        catch (Exception e)
        {
            // Malformed JSON or a missing result or resultDesc key only prints the trace, and the
            // loading dialog stays as it was.
            e.printStackTrace();
        }
    }
}
