/*
 * Signals no message, a single message, or a pair of strings.
 */
package com.selrirex.callback;

public interface MessageCallback {
    public void onEmpty();

    public void onMessage(String s);

    public void onMessagePair(String s, String s1);

}
