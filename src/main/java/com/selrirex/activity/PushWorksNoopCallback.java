package com.selrirex.activity;

import com.selrirex.callback.VoidCallback;

final class PushWorksNoopCallback implements VoidCallback {
	final PushWorks pushWorks;

	PushWorksNoopCallback(PushWorks pushWorks) {
		this.pushWorks = pushWorks;
	}
	
	/**
	 * Empty body: completing this callback changes nothing in PushWorks.
	 */
	@Override
	public final void onDone() {
	}
}
