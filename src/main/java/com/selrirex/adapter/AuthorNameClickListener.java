/*
 * Opens the author's home page when a work's author name is tapped, using the works entry at the
 * captured position when the click happens.
 */
package com.selrirex.adapter;

import android.view.View;

import com.selrirex.launcher.FriendHomeLauncher;

final class AuthorNameClickListener implements View.OnClickListener {
	final WorksAdapter2 adapter;
	final int position;

	AuthorNameClickListener(WorksAdapter2 adapter, int i) {
		this.adapter = adapter;
		this.position = i;
	}

	@Override
	public final void onClick(View view) {
		FriendHomeLauncher.openFriendHome(adapter.context,
				adapter.works.get(position).getWorksAuthorId());

	}
}
