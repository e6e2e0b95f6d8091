/*
 * Dismisses the loading dialog when a delete request fails; no message is shown and the page stays
 * open.
 */
package com.selrirex.adapter;

import com.android.volley.VolleyError;
import com.android.volley.Response;

final class DeletePicErrorListener implements Response.ErrorListener {
    final CampaignPicPagerAdapter adapter;

    DeletePicErrorListener(CampaignPicPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
    	adapter.loadingDialog.dismiss();
    }
}
