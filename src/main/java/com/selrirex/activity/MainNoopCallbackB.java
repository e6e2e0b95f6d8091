package com.selrirex.activity;

import com.selrirex.callback.VoidCallback;

/**
 * Finishing triggers no action in this screen.
 */
final class MainNoopCallbackB implements VoidCallback {

    final MainActivity activity;

    MainNoopCallbackB(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {
    }

}
