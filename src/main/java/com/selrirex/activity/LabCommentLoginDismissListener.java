/*
 * Dismiss callback for the login dialog opened from a comment tap; its empty onDone leaves the
 * comment list unchanged.
 */
package com.selrirex.activity;

import com.selrirex.callback.VoidCallback;

final class LabCommentLoginDismissListener implements VoidCallback {
    private final LabCommentItemClickListener parent;

    LabCommentLoginDismissListener(LabCommentItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDone() {
    }
}
