package com.selrirex.adapter;

import com.selrirex.volley.Response;

final class DeletePicErrorListener implements Response.a {
    final CampaignPicPagerAdapter adapter;

    DeletePicErrorListener(CampaignPicPagerAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Failure only closes the dialog; the screen stays open.
     */
    @Override
    public final void a() {
    	adapter.loadingDialog.dismiss();
    }
}
