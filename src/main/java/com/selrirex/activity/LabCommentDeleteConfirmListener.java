/*
 * Confirm callback for deleting a lab comment: on index 1 it shows the list's loading view and
 * posts the selected reply's id to delReply.asp, with LabCommentList passed as the response
 * receiver.
 */
package com.selrirex.activity;

import com.selrirex.callback.IntCallback;
import com.selrirex.net.HttpHelper;

import java.util.HashMap;
import java.util.Map;

final class LabCommentDeleteConfirmListener implements IntCallback {
    private final LabCommentMenuListener parent;

    LabCommentDeleteConfirmListener(LabCommentMenuListener parent) {
        this.parent = parent;
    }

    @Override
    public void onIndex(int index) {
        if (index == 1) {
            parent.menu.list.loading.show();
            MyApplication.getLabApi();
            Map<String, String> params = new HashMap<>();
            // position comes from the parent menu listener, so it must still point at the same
            // entry in comments when the user confirms.
            params.put("replyId", parent.menu.list.comments.get(parent.position)
                    .getReplyID());
            HttpHelper.sendPostWithParams("delReply.asp", 3, parent.menu.list, params);
        }
    }
}
