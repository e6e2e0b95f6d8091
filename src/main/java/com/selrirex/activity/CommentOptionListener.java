/*
 * Acts on a choice from the long-press menu of one comment, identified by its list position. A
 * logged-out user is sent to a login dialog whatever was picked. Otherwise index 1 opens a reply
 * dialog to that comment's author, index 2 asks to confirm a report and index 3 asks to confirm a
 * deletion; each confirmation dialog passes its answer to a listener that sends the request. Other
 * indexes do nothing.
 */
package com.selrirex.activity;

import com.selrirex.callback.IntCallback;
import com.selrirex.dialog.CommentDialog;
import com.selrirex.dialog.HttpRetryDialog2;
import com.selrirex.dialog.LoginDialog;
import com.yufan.selrirex.R;

final class CommentOptionListener implements IntCallback {
	
	final RecipeComment.CommentLongClickListener holder;
	/**
	 * Row index into the screen's comment list; the reply, report and delete paths all read the
	 * comment at this position.
	 */
	final int position;

	CommentOptionListener(RecipeComment.CommentLongClickListener commentLongClickListener, int position) {
		this.holder = commentLongClickListener;
		this.position = position;
	}

	@Override
	public final void onIndex(int index) {
		MyApplication.getInstance();
		if (MyApplication.getLoginBean().getUserID() == null) {
			new LoginDialog(holder.comment.context, new CommentLoginRetryCallback(this)).show();
		} else {
			if (index == 1) {
				
				new CommentDialog(holder.comment.context, holder.comment.comments.get(position).getUserId(), holder.comment.comments.get(position).getUserName(),
						new CommentReplyDialogCallback(this)).show();
			} else if (index == 2) {
				new HttpRetryDialog2(holder.comment.context, holder.comment.context.getResources().getString(R.string.tips_Report_Titls),
						holder.comment.context.getResources().getString(R.string.tips_Report_Content), holder.comment.context.getResources().getString(R.string.tips_Report_Left),
						holder.comment.context.getResources().getString(R.string.tips_Report_Right), new ReportCommentOptionListener(this)).show();
			} else if (index == 3) {
				new HttpRetryDialog2(holder.comment.context, holder.comment.context.getResources().getString(R.string.tips_Delete_Titls),
						holder.comment.context.getResources().getString(R.string.tips_Delete_Content), holder.comment.context.getResources().getString(R.string.tips_Delete_Left),
						holder.comment.context.getResources().getString(R.string.tips_Delete_Right), new DeleteCommentOptionListener(this)).show();
			}
		}
	}
	
}
