/*
 * Receives the index chosen in the delete confirmation and starts the menu deletion only when that
 * index is 1.
 */
package com.selrirex.activity;

import com.selrirex.callback.IntCallback;

/**
 * Triggers deletion when confirmation index is 1.
 */
final class DeleteConfirmListener implements IntCallback {

    final EditMenu activity;

    DeleteConfirmListener(EditMenu activity) {
        this.activity = activity;
    }

    @Override
    public final void onIndex(int index) {
        // Any other index, for example 0, is ignored, so no delete request is sent.
        if (index == 1) {
            activity.pushDeleteMenu();
        }
    }
}
