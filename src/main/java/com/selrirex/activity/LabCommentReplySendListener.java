/*
 * Confirm callback for reporting a lab comment: on index 1 it shows the loading view and calls
 * LabApi.reportLab with the reply's id, author id and content, tagged "reply".
 */
package com.selrirex.activity;

import com.selrirex.callback.IntCallback;
import com.selrirex.net.LabApi;

final class LabCommentReplySendListener implements IntCallback {
    private final LabCommentMenuListener parent;

    LabCommentReplySendListener(LabCommentMenuListener parent) {
        this.parent = parent;
    }

    @Override
    public void onIndex(int index) {
        if (index == 1) {
            parent.menu.list.loading.show();
            MyApplication.getLabApi();
            // The list itself is the last argument; position must still match the right entry in
            // comments when the user confirms.
            LabApi.reportLab(
                            2,
                            parent.menu.list.comments.get(parent.position).getReplyID(),
                            "reply",
                            parent.menu.list.comments.get(parent.position)
                                    .getUserId(),
                            parent.menu.list.comments.get(parent.position).getReplyContent(),
                            parent.menu.list);

        }
    }
}
