package com.selrirex.activity;

import com.selrirex.callback.VoidCallback;

/**
 * Finishing triggers no action in this screen.
 */
final class MainNoopCallbackC implements VoidCallback {

    final MainActivity activity;

    MainNoopCallbackC(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {
    }

}
