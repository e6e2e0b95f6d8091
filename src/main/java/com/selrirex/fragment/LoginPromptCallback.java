/*
 * Resets page to 1 before calling getData, so the reload replaces the list and finishes as a
 * refresh instead of appending as a load-more.
 */
package com.selrirex.fragment;

import com.selrirex.callback.VoidCallback;

/**
 * After logging in from the collect page, the page is loaded again for the logged-in user.
 */
final class LoginPromptCallback implements VoidCallback {
	final FriendHomeCollect fragment;

	LoginPromptCallback(FriendHomeCollect fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDone() {
		fragment.page = 1;
		fragment.getData();
	}
}
