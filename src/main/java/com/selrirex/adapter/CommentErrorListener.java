package com.selrirex.adapter;

import com.selrirex.volley.Response;

final class CommentErrorListener implements Response.a {
    final CampaignPicPagerAdapter adapter;

    CommentErrorListener(CampaignPicPagerAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * On failure only the dialog closes; the comment list is left unchanged.
     */
    @Override
    public final void a() {
        adapter.loadingDialog.dismiss();
    }
}
