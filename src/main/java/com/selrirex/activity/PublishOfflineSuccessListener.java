/*
 * Handles the reply to the offline campaign save. Success closes the screen with a confirmation,
 * and any other result shows the server's message.
 */
package com.selrirex.activity;

import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

import org.json.JSONObject;

final class PublishOfflineSuccessListener implements Response.Listener {

    /** The activity to encapsulate. */
    private final EditCampaign activity;

    /** Create a new listener. */
    PublishOfflineSuccessListener(final EditCampaign intentActivity) {
        activity = intentActivity;
    }

    @Override
    public final void onResponse(final Object response) {
        // Parses the save reply. "succ" closes the page and confirms. Any other result shows the
        // server's resultDesc.
        String responseStr = (String) response;
        // A parse error skips both branches and is only logged.
        try {
            JSONObject jason = new JSONObject(responseStr);
            if (jason.getString("result").equals("succ")) {
                // Dismiss current page.
                activity.finish();
                activity.Toast_Show(activity.context, "修改活动成功，请耐心等待审核~");
            } else {
                ToastUtil.showToast(jason.getString("resultDesc"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs on success, on failure and after a parse error, so the loading dialog is always
        // closed.
        activity.loading.dismiss();
    }
}
