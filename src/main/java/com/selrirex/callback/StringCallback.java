/*
 * Passes a single string value to its implementer via onString.
 */
package com.selrirex.callback;

public interface StringCallback {
    public void onString(String s);
}
