/*
 * Opens the home page of the user in the clicked row when the name is tapped, using the userid at
 * the position captured at bind time.
 */
package com.selrirex.adapter;

import android.view.View;

import com.selrirex.launcher.FriendHomeLauncher;

final class NameClickListener implements View.OnClickListener {
	final AttentionListAdapter adapter;
	final int position;
	
	NameClickListener(AttentionListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View arg0) {
		FriendHomeLauncher.openFriendHome(adapter.context, adapter.items.get(position).getUserid());
	}
}
