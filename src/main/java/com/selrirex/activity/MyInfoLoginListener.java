/*
 * Implements VoidCallback for MainActivity. The stored activity is never read, since onDone has an
 * empty body.
 */
package com.selrirex.activity;

import com.selrirex.callback.VoidCallback;

/**
 * Finishing triggers no action in this screen.
 */
final class MyInfoLoginListener implements VoidCallback {

    final MainActivity activity;

    MyInfoLoginListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {
    }

}
