/*
 * Handles a tap on a comment row: a logged-out user gets a login dialog, a user tapping their own
 * comment gets a toast, and anyone else gets a reply dialog aimed at that comment's author.
 */
package com.selrirex.activity;

import android.view.View;
import android.widget.AdapterView;

import com.selrirex.dialog.CommentDialog;
import com.selrirex.dialog.LoginDialog;
import com.selrirex.utils.ToastUtil;

final class CommentItemClickListener implements AdapterView.OnItemClickListener {
	
	final RecipeComment comment;

	CommentItemClickListener(RecipeComment recipeComment) {
		this.comment = recipeComment;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
		// A null user ID is treated as not logged in.
		if (MyApplication.getLoginBean().getUserID() == null) {
			new LoginDialog(comment.context, new CommentLoginCallback(this)).show();
		} else if (MyApplication.getLoginBean().getUserID().equals(comment.comments.get(position).getUserId())) {
			ToastUtil.showToast("不能回复自己");
		} else {
			new CommentDialog(comment.context, comment.comments.get(position).getUserId(), comment.comments.get(position).getUserName(),
					new CommentReplyCallback(this)).show();
		}
	}
	
}
