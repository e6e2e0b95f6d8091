/*
 * Volley success callback of the old category screen. It parses the reply, keeps the raw array and
 * appends the beans to classifyList. It then posts message 0 so ClassifyHandler builds the
 * adapter.
 */
package com.selrirex.activity;

import com.selrirex.bean.MainClassifyBean;
import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Reads the material categories and hands them to the activity's handler for display.
 */
final class ClassifySuccessListener implements Response.Listener {
    final ClassifyActivityOld activity;

    ClassifySuccessListener(ClassifyActivityOld activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String jsonResponse = (String) response;
        try {
            JSONObject json = new JSONObject(jsonResponse);
            if (json.getString("result").equals("succ")) {
                // classifyArray keeps the array as parsed; the loop below adds the same beans to
                // classifyList in order.
                activity.classifyArray = MyApplication.getMapper().readValue(json.getString("data"), MainClassifyBean[].class);
                for (int i = 0; i < activity.classifyArray.length; i++) {
                    activity.classifyList.add(activity.classifyArray[i]);
                }
                // The handler rebuilds the adapter on a later turn of the message loop, after this
                // callback returns.
                activity.handler.sendEmptyMessage(0);
            } else {
                ToastUtil.showToast(json.getString("resultDesc"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs outside the try, so the dialog closes on success, rejection and parse errors
        // alike.
        activity.loading.dismiss();
    }
}
