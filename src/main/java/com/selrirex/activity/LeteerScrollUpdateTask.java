/*
 * Runnable that, when run, sets LeteerActivity's list selection to the value returned by
 * listView.getBottom.
 */
package com.selrirex.activity;

final class LeteerScrollUpdateTask implements Runnable {
    private final LeteerActivity activity;

    LeteerScrollUpdateTask(LeteerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.listView
                .setSelection(activity.listView.getBottom());
    }
}
