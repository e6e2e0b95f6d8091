package com.selrirex.adapter;

import com.selrirex.callback.VoidCallback;

/**
 * No-op callback created by a PraiseClickListener2.
 */
final class CommentSectionCancelCallback implements VoidCallback {
	// Outer PraiseClickListener2 instance
	final PraiseClickListener2 outer;

	CommentSectionCancelCallback(PraiseClickListener2 paramPraiseClickListener2) {
		this.outer = paramPraiseClickListener2;
	}

	/**
	 * onDone does nothing, so a dialog given this callback gets no follow-up action when it
	 * finishes.
	 */
	@Override
	public final void onDone() {
		// Intentionally empty
	}
}
