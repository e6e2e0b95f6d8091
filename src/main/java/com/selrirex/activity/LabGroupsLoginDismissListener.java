/*
 * Callback for the login dialog shown before PushLab opens; its empty onDone leaves LabGroups
 * unchanged after the dialog.
 */
package com.selrirex.activity;

import com.selrirex.callback.VoidCallback;

final class LabGroupsLoginDismissListener implements VoidCallback {
    private final LabGroupsMenuListener parent;

    LabGroupsLoginDismissListener(LabGroupsMenuListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDone() {
    }
}
