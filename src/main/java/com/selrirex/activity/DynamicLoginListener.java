/*
 * Done callback given a MainActivity at construction; the reference is stored, but onDone never
 * reads it.
 */
package com.selrirex.activity;

import com.selrirex.callback.VoidCallback;

/**
 * Finishing triggers no action in this screen.
 */
final class DynamicLoginListener implements VoidCallback {

    final MainActivity activity;

    DynamicLoginListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {
    }

}
