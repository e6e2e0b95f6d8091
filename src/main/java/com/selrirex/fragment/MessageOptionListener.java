/*
 * Acts on the menu choice for one message row. Index 1 calls shieldUser and index 2 calls
 * deleteTalk, each with the row's message user id and an ActionCallback bound to the fragment; any
 * other index does nothing.
 */
package com.selrirex.fragment;

import com.selrirex.activity.MyApplication;
import com.selrirex.callback.IntCallback;

final class MessageOptionListener implements IntCallback {
    final MessageItemLongClickListener parent;
    final int position;

    MessageOptionListener(MessageItemLongClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }


    @Override
    public final void onIndex(int index) {
        if (index == 1) {
            // The position was fixed at long-press time and is looked up again in messages here.
            // The leading 1 or 2 is passed as the request code.
            MyApplication.getMessageApi().shieldUser(1, parent.fragment.messages.get(position).getMessageUserId(), parent.fragment.new ActionCallback(position));
        } else if (index == 2) {
            MyApplication.getMessageApi().deleteTalk(2, parent.fragment.messages.get(position).getMessageUserId(), parent.fragment.new ActionCallback(position));
        }
    }

}
