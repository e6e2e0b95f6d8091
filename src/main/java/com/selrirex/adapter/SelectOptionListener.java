package com.selrirex.adapter;

import com.selrirex.callback.IntCallback;

/**
 * Option-choice callback for a PageClickListener: index 1 deletes the picture at that listener's
 * page position through deletePic, and any other index is ignored.
 */
final class SelectOptionListener implements IntCallback {
    final CampaignPicPagerAdapter.PageClickListener listener;

    SelectOptionListener(CampaignPicPagerAdapter.PageClickListener pageClickListener) {
        this.listener = pageClickListener;
    }

    @Override
    public void onIndex(int index) {
        if (index == 1) {
            this.listener.adapter.deletePic(this.listener.position);
        }
    }
}
