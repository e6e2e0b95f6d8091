/*
 * Maps the chat menu choice: index 1 adds the other user to the blacklist, index 2 deletes the
 * conversation, and other indexes do nothing.
 */
package com.selrirex.activity;

import com.selrirex.callback.IntCallback;

final class LeteerMenuListener implements IntCallback {
    private final LeteerActivity activity;

    LeteerMenuListener(LeteerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndex(int index) {
        if (index == 1) {
            activity.addToBlacklist();
        } else if (index == 2) {
            activity.deleteConversation();
        }
    }
}
