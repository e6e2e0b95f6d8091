/*
 * Given to LoginDialog when a user who is not logged in taps praise. onDone is empty, so the
 * praise is not sent after the dialog ends.
 */
package com.selrirex.adapter;

import com.selrirex.callback.VoidCallback;

final class LoginCancelCallback implements VoidCallback {
	final PraiseClickListener3 praiseListener;

	LoginCancelCallback(PraiseClickListener3 praiseListener) {
		this.praiseListener = praiseListener;
	}

	@Override
	public final void onDone() {
	}
}
