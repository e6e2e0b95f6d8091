package com.selrirex.adapter;

import com.selrirex.volley.Response;

final class PraiseErrorListener2 implements Response.a {
    final CampaignPicPagerAdapter adapter;

    PraiseErrorListener2(CampaignPicPagerAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * On failure only the dialog closes; the icon and count stay as they were.
     */
    @Override
    public final void a() {
        adapter.loadingDialog.dismiss();
    }
}
