/*
 * Takes the two strings from the CommentDialog opened by a comment tap and passes them in order to
 * publishReply on the list.
 */
package com.selrirex.activity;

import com.selrirex.callback.StringPairCallback;

final class LabCommentReplyCallback implements StringPairCallback {
    private final LabCommentItemClickListener parent;

    LabCommentReplyCallback(LabCommentItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onPair(String value1, String value2) {
        parent.list.publishReply(value1, value2);
    }
}
