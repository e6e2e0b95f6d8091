package com.selrirex.adapter;

import com.selrirex.callback.StringPairCallback;

/**
 * Forwards content and toId to publishComment in the same way as the comment-row reply callback,
 * but takes the page position, list view, header view and comment list from a PageClickListener.
 */
final class ReplySubmitListener implements StringPairCallback {
    final CampaignPicPagerAdapter.PageClickListener listener;

    ReplySubmitListener(CampaignPicPagerAdapter.PageClickListener pageClickListener) {
        this.listener = pageClickListener;
    }

    @Override
    public void onPair(String content, String toId) {
        this.listener.adapter.publishComment(this.listener.position, this.listener.listView, this.listener.headView, this.listener.comments, content, toId);
    }
}
