/*
 * Opens the friend home screen for the feed entry's user id, read from the adapter's list at the
 * captured position when the tap happens.
 */
package com.selrirex.adapter;

import android.view.View;

import com.selrirex.launcher.FriendHomeLauncher;

final class UserClickListener implements View.OnClickListener{

	final DynamicListAdapter adapter;
	final int position;
	
	UserClickListener(DynamicListAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public final void onClick(View v) {
		FriendHomeLauncher.openFriendHome(adapter.context, adapter.dynamics.get(position).getMovementUserId());
	}
}
