/*
 * Success callback for the code check: on result "succ" it opens SetPassWord with the stored
 * number and closes registration; otherwise it shows the server's resultDesc.
 */
package com.selrirex.activity;

import android.content.Intent;

import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

import org.json.JSONObject;

/**
 * A verified number goes on to SetPassWord with type "1" (register).
 */
final class VerifyListener implements Response.Listener {
    final RegisterActivity activity;

    VerifyListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        try {
            JSONObject json = new JSONObject((String) response);
            if (json.getString("result").equals("succ")) {
                Intent intent = new Intent(activity.context, SetPassWord.class);
                // phone is the number that SmsListener saved when the code was sent.
                intent.putExtra("mobile", activity.phone);
                intent.putExtra("type", "1");
                activity.startActivity(intent);
                activity.finish();
                activity.openActivityAnim();
            } else {
                ToastUtil.showToast(json.getString("resultDesc"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sits outside the try, so the dialog closes after success, failure or a parse error.
        activity.loading.dismiss();
    }
}
