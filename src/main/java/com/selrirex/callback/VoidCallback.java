/*
 * Signals completion, with no data, through a single onDone call.
 */
package com.selrirex.callback;

public interface VoidCallback {
    public void onDone();
}
