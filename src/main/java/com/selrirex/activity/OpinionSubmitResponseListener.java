/*
 * Handles the opinion submit response. On "succ" it toasts, finishes the screen and plays the
 * close animation; otherwise it toasts resultDesc. Exceptions are printed.
 */
package com.selrirex.activity;

import com.android.volley.Response;

import org.json.JSONObject;

final class OpinionSubmitResponseListener implements Response.Listener {

    final OrderOpinion opinion;

    OpinionSubmitResponseListener(OrderOpinion opinion) {
        this.opinion = opinion;
    }

    @Override
    public void onResponse(Object o) {
        String response = (String) o;
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("result").equals("succ")) {
                opinion.Toast_Show(opinion.context, "提交成功，请耐心等待审核~");
                opinion.finish();
                opinion.closeActivityAnim();
            } else {
                opinion.Toast_Show(opinion.context,
                        jsonObject.getString("resultDesc"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Placed outside the try so the loading dialog closes even when the response is not valid
        // JSON.
        opinion.loading.dismiss();
    }

}
