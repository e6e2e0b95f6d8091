package com.selrirex.activity;

import com.selrirex.callback.VoidCallback;

/**
 * Finishing triggers no action in this screen.
 */
final class MainNoopCallbackA implements VoidCallback {

    final MainActivity activity;

    MainNoopCallbackA(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {

    }

}
