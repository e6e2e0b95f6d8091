/*
 * Opens the home page of the commenter in the clicked row, using the peopleId of the comment at
 * the position captured at bind time.
 */
package com.selrirex.adapter;

import android.view.View;

import com.selrirex.launcher.FriendHomeLauncher;

final class CommentAvatarClickListener3 implements View.OnClickListener {
	final CampaignCommentAdapter adapter;
	final int position;
	
	CommentAvatarClickListener3(CampaignCommentAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View arg0) {
		FriendHomeLauncher.openFriendHome(adapter.context, adapter.comments.get(position).getPeopleId());
	}
}
