package com.selrirex.adapter;

import com.selrirex.callback.StringPairCallback;

/**
 * Receives the content and target id from the CommentDialog opened on a comment row and passes
 * them, with that row listener's page position, list view, header and comment list, to
 * publishComment.
 */
final class ReplySubmitCallback implements StringPairCallback {
    final CommentItemClickListener listener;

    ReplySubmitCallback(CommentItemClickListener commentItemClickListener) {
        this.listener = commentItemClickListener;
    }

    @Override
    public void onPair(String content, String toId) {
        this.listener.adapter.publishComment(this.listener.position, this.listener.listView, this.listener.headView, this.listener.comments, content, toId);
    }
}
