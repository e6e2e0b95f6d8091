/*
 * Passes three strings together to its implementer in one onResult call.
 */
package com.selrirex.callback;

public interface TripleStringCallback {
    public void onResult(String s, String s1, String s2);
}
