/*
 * Click handler for the reply name in a comment row: unlike the author and avatar handlers, it
 * opens the friend home for getCommentUserID, the user shown in that reply field.
 */
package com.selrirex.adapter;

import android.view.View;

import com.selrirex.launcher.FriendHomeLauncher;

final class CommentReplyClickListener implements View.OnClickListener {

	final RecipeCommentAdapter adapter;
	final int position;

	CommentReplyClickListener(RecipeCommentAdapter recipecommentadapter, int i) {
		super();
		adapter = recipecommentadapter;
		position = i;
	}

	@Override
	public final void onClick(View view) {
		FriendHomeLauncher.openFriendHome(adapter.context, adapter.comments.get(position).getCommentUserID());
	}
}
