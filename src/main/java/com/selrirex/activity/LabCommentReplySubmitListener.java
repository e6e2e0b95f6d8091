/*
 * Passes the detailed and reply strings from a comment dialog straight to
 * LabCommentList.publishReply, keeping their order.
 */
package com.selrirex.activity;

import com.selrirex.callback.StringPairCallback;

final class LabCommentReplySubmitListener implements StringPairCallback {
    private final LabCommentList list;

    LabCommentReplySubmitListener(LabCommentList list) {
        this.list = list;
    }

    @Override
    public void onPair(String detailed, String reply) {
        list.publishReply(detailed, reply);
    }
}
