/*
 * The login dialog receives this from DynamicCollectListener. onDone is empty, so finishing the
 * login does not retry the collect action through it.
 */
package com.selrirex.adapter;

import com.selrirex.callback.VoidCallback;

final class CollectLoginCallback implements VoidCallback {
	final DynamicCollectListener listener;

	CollectLoginCallback(DynamicCollectListener dynamiccollectlistener) {
		this.listener = dynamiccollectlistener;
	}

	@Override
	public final void onDone() {
	}
}
