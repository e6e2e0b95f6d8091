/*
 * Delivers one int position to its implementer through onIndex.
 */
package com.selrirex.callback;

public interface IntCallback {
    public void onIndex(int position);
}
