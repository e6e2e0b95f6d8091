/*
 * Long-press handler for MessageListFragment rows. It opens a MenuCommentDialog and sends the
 * chosen option to a MessageOptionListener bound to the pressed position.
 */
package com.selrirex.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.selrirex.dialog.MenuCommentDialog;

/**
 * 消息列表  长按
 */
final class MessageItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final MessageListFragment fragment;

    MessageItemLongClickListener(MessageListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 消息列表  长按
     */
    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        new MenuCommentDialog(fragment.context, false, new MessageOptionListener(this, position)).show();
        // Returning true consumes the long press, so the row's normal click is not also delivered.
        return true;
    }
}
