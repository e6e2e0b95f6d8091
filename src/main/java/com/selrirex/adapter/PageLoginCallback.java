package com.selrirex.adapter;

import com.selrirex.callback.VoidCallback;

/**
 * Another login-finished callback for a PageClickListener; it keeps a reference to that listener,
 * but onDone has no body and does nothing.
 */
final class PageLoginCallback implements VoidCallback {
    final CampaignPicPagerAdapter.PageClickListener listener;

    PageLoginCallback(CampaignPicPagerAdapter.PageClickListener pageClickListener) {
        this.listener = pageClickListener;
    }

    @Override
    public void onDone() {
    }
}
