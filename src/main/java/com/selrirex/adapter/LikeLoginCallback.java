/*
 * DynamicLikeListener passes this to the login dialog; its empty onDone does not retry the like
 * toggle.
 */
package com.selrirex.adapter;

import com.selrirex.callback.VoidCallback;

final class LikeLoginCallback implements VoidCallback {
	final DynamicLikeListener listener;

	LikeLoginCallback(DynamicLikeListener dynamiclikelistener) {
		this.listener = dynamiclikelistener;
	}

	@Override
	public final void onDone() {
	}
}
