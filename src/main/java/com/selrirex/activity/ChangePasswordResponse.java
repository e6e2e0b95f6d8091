/*
 * Handles the server's reply to a password change: on success it shows a toast, may store the new
 * password and closes the screen, and otherwise it shows the server's description.
 */
package com.selrirex.activity;

import android.content.SharedPreferences;

import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

import org.json.JSONObject;

final class ChangePasswordResponse implements Response.Listener {

    final EditPassWord activity;

    ChangePasswordResponse(EditPassWord activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String jsonResponse = (String) response;
        JSONObject json;
        // The loading indicator is dismissed before parsing, so it goes away even when the reply
        // cannot be parsed.
        activity.loading.dismiss();
        try {
            json = new JSONObject(jsonResponse);
            if (json.getString("result").equals("succ")) {
                activity.Toast_Show(activity.context, "修改密码成功！");
                SharedPreferences.Editor editor;
                SharedPreferences loginPrefs;
                loginPrefs = activity.getSharedPreferences("userconfig", 0);
                // The new password is saved to the "userconfig" preferences only when the stored
                // type is "2". If no type is stored, the default string "null" fails the test and
                // nothing is written.
                if (loginPrefs.getString("type", "null").equals("2")) {
                    editor = loginPrefs.edit();
                    editor.putString("password", activity.newPwdEdit.getText().toString());
                    editor.commit();
                }
                activity.finish();
                activity.closeActivityAnim();
            } else {
                ToastUtil.showToast(json.getString("resultDesc"));
            }
        } catch (Exception e) {
            // A malformed reply or a missing key ends up here, so the screen stays open and the
            // user gets no message.
            e.printStackTrace();
        }
    }
}
