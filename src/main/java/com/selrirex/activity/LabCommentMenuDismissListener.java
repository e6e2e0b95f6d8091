/*
 * After the login dialog from the comment menu is dismissed, the reply list is reset to page 1 and
 * loaded again.
 */
package com.selrirex.activity;

import com.selrirex.callback.VoidCallback;

final class LabCommentMenuDismissListener implements VoidCallback {

    private final LabCommentMenuListener parent;

    LabCommentMenuDismissListener(LabCommentMenuListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDone() {
        parent.menu.list.page = 1;
        parent.menu.list.loadReplyList();
    }
}
