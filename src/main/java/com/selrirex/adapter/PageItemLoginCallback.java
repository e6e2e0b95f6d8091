package com.selrirex.adapter;

import com.selrirex.callback.VoidCallback;

/**
 * Login-finished callback tied to a CampaignPicPagerAdapter.PageClickListener; its onDone is
 * empty, so completing login triggers nothing here.
 */
final class PageItemLoginCallback implements VoidCallback {
    final CampaignPicPagerAdapter.PageClickListener listener;

    PageItemLoginCallback(CampaignPicPagerAdapter.PageClickListener pageClickListener) {
        this.listener = pageClickListener;
    }

    @Override
    public void onDone() {
    }
}
