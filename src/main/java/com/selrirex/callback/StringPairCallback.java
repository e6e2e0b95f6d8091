/*
 * Passes two strings together to its implementer in one onPair call.
 */
package com.selrirex.callback;

public interface StringPairCallback {
    public void onPair(String s, String s1);
}
