/*
 * Dismisses the loading dialog when a praise request fails; the like icon and count stay as they
 * were.
 */
package com.selrirex.adapter;

import com.android.volley.VolleyError;
import com.android.volley.Response;

final class PraiseErrorListener2 implements Response.ErrorListener {
    final CampaignPicPagerAdapter adapter;

    PraiseErrorListener2(CampaignPicPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        adapter.loadingDialog.dismiss();
    }
}
