package com.selrirex.adapter;

import com.selrirex.callback.VoidCallback;

/**
 * Login-finished callback that CommentItemClickListener hands to LoginDialog; its onDone is empty,
 * so no reply dialog opens once login completes.
 */
final class ReplyDialogCallback implements VoidCallback {
    final CommentItemClickListener listener;

    ReplyDialogCallback(CommentItemClickListener commentItemClickListener) {
        this.listener = commentItemClickListener;
    }

    @Override
    public void onDone() {
    }
}
