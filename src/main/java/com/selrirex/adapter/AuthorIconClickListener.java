/*
 * Opens the author's home page when a work's avatar is tapped. The author id is read from the
 * adapter's works list at the captured position at click time.
 */
package com.selrirex.adapter;

import android.view.View;

import com.selrirex.launcher.FriendHomeLauncher;

final class AuthorIconClickListener implements View.OnClickListener {

	final WorksAdapter2 adapter;

	final int position;

	AuthorIconClickListener(WorksAdapter2 adapter, int i) {
		this.adapter = adapter;
		this.position = i;
	}

	@Override
	public final void onClick(View view) {
		FriendHomeLauncher.openFriendHome(adapter.context,
				adapter.works.get(position).getWorksAuthorId());

	}
}
