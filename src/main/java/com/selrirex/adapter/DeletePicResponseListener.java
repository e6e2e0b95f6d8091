/*
 * Handles the reply to deleting a picture. A succ result shows a success toast and closes the
 * hosting activity with the reverse slide; any other result shows the server's description. The
 * loading dialog is dismissed in every case, including unparsable replies.
 */
package com.selrirex.adapter;

import com.android.volley.Response;

import org.json.JSONObject;

final class DeletePicResponseListener implements Response.Listener {
    final CampaignPicPagerAdapter adapter;

    DeletePicResponseListener(CampaignPicPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onResponse(Object obj) {
    	try {
			JSONObject object = new JSONObject((String) obj);
			if (object.getString("result").equals("succ")) {
				CampaignPicPagerAdapter.showToast(adapter.context, "删除成功~");
				adapter.finishWithAnimation();
			}else {
				CampaignPicPagerAdapter.showToast(adapter.context, object.getString("resultDesc"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    	adapter.loadingDialog.dismiss();
    }
}
