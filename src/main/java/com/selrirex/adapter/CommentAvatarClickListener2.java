/*
 * Click handler for a comment's avatar, with the same effect as the author-name handler: at click
 * time it reads the comment at the stored position and opens the friend home for its getUserId.
 */
package com.selrirex.adapter;

import android.view.View;

import com.selrirex.launcher.FriendHomeLauncher;

final class CommentAvatarClickListener2 implements View.OnClickListener {

	final RecipeCommentAdapter adapter;
	final int position;

	CommentAvatarClickListener2(RecipeCommentAdapter recipecommentadapter,
			int i) {
		super();
		adapter = recipecommentadapter;
		position = i;
	}



	@Override
	public final void onClick(View view) {
		FriendHomeLauncher.openFriendHome(adapter.context, adapter.comments.get(position).getUserId());
	}

}
