/*
 * DynamicPraiseListener passes this to the login dialog. onDone is empty, so no praise toggle
 * follows the login through it.
 */
package com.selrirex.adapter;

import com.selrirex.callback.VoidCallback;

final class PraiseLoginCallback implements VoidCallback {
	final DynamicPraiseListener listener;

	PraiseLoginCallback(DynamicPraiseListener dynamicpraiselistener) {
		this.listener = dynamicpraiselistener;
	}

	@Override
	public final void onDone() {
	}
}
