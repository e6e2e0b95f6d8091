/*
 * Opens the home page of the user in the clicked row, looked up by the position captured when the
 * row was bound.
 */
package com.selrirex.adapter;

import android.view.View;

import com.selrirex.launcher.FriendHomeLauncher;

final class AvatarClickListener implements View.OnClickListener {
	final AttentionListAdapter adapter;
	final int position;
	
	AvatarClickListener(AttentionListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View arg0) {
		FriendHomeLauncher.openFriendHome(adapter.context, adapter.items.get(position).getUserid());
	}
}
