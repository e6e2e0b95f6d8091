/*
 * Click listener that LetterAdapter attaches to each left avatar; it opens the home of the
 * adapter's stored userId, whatever row was clicked.
 */
package com.selrirex.adapter;

import android.view.View;

import com.selrirex.launcher.FriendHomeLauncher;

final class LetterAvatarClickListener implements View.OnClickListener {
	final LetterAdapter adapter;

	LetterAvatarClickListener(LetterAdapter paramLetterAdapter) {
		this.adapter = paramLetterAdapter;
	}

	public final void onClick(View paramView) {
		FriendHomeLauncher.openFriendHome(this.adapter.context,
				this.adapter.userId);
	}
}
