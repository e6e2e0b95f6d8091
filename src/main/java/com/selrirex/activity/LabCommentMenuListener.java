/*
 * Dispatches the long-press menu for one lab comment: a guest gets a login dialog whatever was
 * chosen, while a logged-in user can reply (1), report (2) or delete (3). Report and delete only
 * open a confirmation HttpRetryDialog2; the network call happens in the listener passed to it.
 * Each child listener keeps a reference back here to read menu and position.
 */
package com.selrirex.activity;

import com.selrirex.callback.IntCallback;
import com.selrirex.dialog.CommentDialog;
import com.selrirex.dialog.HttpRetryDialog2;
import com.selrirex.dialog.LoginDialog;
import com.yufan.selrirex.R;

final class LabCommentMenuListener implements IntCallback {
    /**
     * menu and position are package-visible so the child listeners can look up the comment by
     * index in menu.list.comments.
     */
    final LabCommentList.CommentLongClickListener menu;
    final int position;

    LabCommentMenuListener(LabCommentList.CommentLongClickListener menu, int position) {
        this.menu = menu;
        this.position = position;
    }

    @Override
    public void onIndex(int index) {
        // The login check runs before index is looked at, so no menu action runs while userID is
        // null.
        MyApplication.getInstance();
        if (MyApplication
                .getLoginBean().getUserID() == null) {
            new LoginDialog(menu.list.context, new LabCommentMenuDismissListener(this)).show();
        } else if (index == 1) {
            new CommentDialog(menu.list.context, menu.list.comments
                    .get(position).getUserId(), menu.list.comments
                    .get(position).getUserName(), new LabCommentMenuReplyListener(this)).show();
        } else if (index == 2) {
            // Title, content and both button labels come from the tips_Report strings; confirming
            // runs LabCommentReplySendListener, which sends the report.
            new HttpRetryDialog2(menu.list.context, menu.list.getResources()
                    .getString(R.string.tips_Report_Titls), menu.list
                    .getResources().getString(R.string.tips_Report_Content),
                    menu.list.getResources()
                            .getString(R.string.tips_Report_Left), menu.list
                    .getResources()
                    .getString(R.string.tips_Report_Right), new LabCommentReplySendListener(this)).show();
        } else if (index == 3) {
            // Same dialog built from the tips_Delete strings; confirming runs
            // LabCommentDeleteConfirmListener, which posts the delete.
            new HttpRetryDialog2(menu.list.context, menu.list.getResources()
                    .getString(R.string.tips_Delete_Titls), menu.list
                    .getResources().getString(R.string.tips_Delete_Content),
                    menu.list.getResources()
                            .getString(R.string.tips_Delete_Left), menu.list
                    .getResources()
                    .getString(R.string.tips_Delete_Right), new LabCommentDeleteConfirmListener(this)).show();
        }
    }
}
