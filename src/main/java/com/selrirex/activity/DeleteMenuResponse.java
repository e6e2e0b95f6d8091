/*
 * Handles the delete reply: on success it shows a toast, reports RESULT_OK and closes EditMenu,
 * and otherwise it shows the server's resultDesc.
 */
package com.selrirex.activity;

import android.app.Activity;

import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Server response for deleting menu
 */
final class DeleteMenuResponse implements Response.Listener {

    final EditMenu activity;

    DeleteMenuResponse(EditMenu activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String jsonResponse = (String) response;
        JSONObject json;
        try {
            json = new JSONObject(jsonResponse);
            if (json.getString("result").equals("succ")) {
                activity.Toast_Show(activity.context, "删除菜谱成功！");
                // The result is set before finish so that any activity waiting on EditMenu's
                // result receives RESULT_OK.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                activity.closeActivityAnim();
            } else {
                ToastUtil.showToast(json.getString("resultDesc"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is outside the try block, so the indicator is hidden on success, on a
        // server-reported failure and on a parse failure alike.
        activity.loading.dismiss();
    }
}
