/*
 * A VoidCallback tied to a PushWorks screen. It holds the screen but does nothing when the
 * callback completes.
 */
package com.selrirex.activity;

import com.selrirex.callback.VoidCallback;

final class LoginPromptCallback implements VoidCallback {
	final PushWorks pushWorks;

	LoginPromptCallback(PushWorks pushWorks) {
		this.pushWorks = pushWorks;
	}
	
	/**
	 * Empty body: completing this callback changes nothing in PushWorks.
	 */
	@Override
	public final void onDone() {
	}
}
