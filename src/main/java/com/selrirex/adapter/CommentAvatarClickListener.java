package com.selrirex.adapter;

import android.view.View;

import com.selrirex.bean.comment;
import com.selrirex.launcher.FriendHomeLauncher;

/**
 * Opens the home screen of the comment's author on click.
 */
final class CommentAvatarClickListener implements View.OnClickListener {
	// Outer DetailCommentAdapter instance
	final DetailCommentAdapter adapter;
	// Position of the comment in the list
	final int position;

	CommentAvatarClickListener(DetailCommentAdapter paramDetailCommentAdapter,
			int paramInt) {
		this.adapter = paramDetailCommentAdapter;
		this.position = paramInt;
	}

	@Override
	public final void onClick(View view) {
		// The position is fixed when the row is bound, but the comment is read from the list at
		// click time, so it reflects the list as it is then.
		FriendHomeLauncher.openFriendHome(this.adapter.context,
				((comment) this.adapter.comments.get(this.position))
						.getUserId());
	}
}
