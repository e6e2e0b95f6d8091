/*
 * Gives EditWorks a VoidCallback whose onDone does nothing, so signalling completion through it
 * causes no further action.
 */
package com.selrirex.activity;

import com.selrirex.callback.VoidCallback;

/**
 * Callback that does nothing when invoked.
 */
final class WorksDialogListener implements VoidCallback {

    final EditWorks activity;

    WorksDialogListener(EditWorks activity) {
        this.activity = activity;
    }

    @Override
    public final void onDone() {
        // No action defined
    }
}
