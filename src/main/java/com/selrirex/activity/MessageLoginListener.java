/*
 * Implements VoidCallback for MainActivity. The activity is stored at construction and never read
 * by onDone.
 */
package com.selrirex.activity;

import com.selrirex.callback.VoidCallback;

/**
 * Finishing triggers no action in this screen.
 */
final class MessageLoginListener implements VoidCallback {

    final MainActivity activity;

    MessageLoginListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {

    }

}
