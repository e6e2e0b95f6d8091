/*
 * Tapping a lab comment shows a login dialog to a guest, shows a toast and stops a user replying
 * to their own comment, and otherwise opens a CommentDialog aimed at the comment's author, whose
 * result goes to LabCommentReplyCallback.
 */
package com.selrirex.activity;

import android.view.View;
import android.widget.AdapterView;

import com.selrirex.dialog.CommentDialog;
import com.selrirex.dialog.LoginDialog;
import com.selrirex.utils.ToastUtil;

final class LabCommentItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Package-visible so LabCommentReplyCallback can reach the list through this listener.
     */
    final LabCommentList list;

    LabCommentItemClickListener(LabCommentList list) {
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                            long arg3) {
        // A null user id means nobody is logged in; this check must come first because the next
        // branch calls equals on that id.
        if (MyApplication.getLoginBean().getUserID() == null) {
            new LoginDialog(list.context, new LabCommentLoginDismissListener(this)).show();
        } else if (MyApplication.getLoginBean().getUserID()
                .equals(list.comments.get(arg2).getUserId())) {
            ToastUtil.showToast("不能回复自己");
        } else {
            new CommentDialog(list.context, list.comments.get(arg2).getUserId(),
                    list.comments.get(arg2).getUserName(), new LabCommentReplyCallback(this)).show();
        }
    }
}
