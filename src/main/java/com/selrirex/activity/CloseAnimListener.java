/*
 * Animation callback for the comment screen's emoji panel. Start and repeat do nothing, so the
 * panel stays drawn for the whole animation, and the views change only after it ends.
 */
package com.selrirex.activity;

import android.view.View;
import android.view.animation.Animation;

import com.yufan.selrirex.R;

/**
 * Bound to the closing animation of the emoji panel: the panel hides and the button shows the
 * closed icon once it ends.
 */
final class CloseAnimListener implements Animation.AnimationListener {
	final PushLabComment pushLabComment;

	CloseAnimListener(PushLabComment pushLabComment) {
		this.pushLabComment = pushLabComment;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// GONE, unlike INVISIBLE, also frees the panel's space in the layout.
		pushLabComment.emojiLayout.setVisibility(View.GONE);
		pushLabComment.emojiButton.setImageResource(R.drawable.icon_emoj_close);
	}
}
