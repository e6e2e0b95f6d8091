/*
 * Only the end callback does anything, so the panel stays visible and the button keeps its old
 * icon for the whole animation. Both change together once the animation finishes, and each later
 * run of the animation repeats this.
 */
package com.selrirex.dialog;

import android.view.View;
import android.view.animation.Animation;

import com.yufan.selrirex.R;

/**
 * Bound to the slide-out animation. It hides the emoji panel and switches the button icon back.
 */
final class SlideOutAnimationListener implements Animation.AnimationListener {

	final CommentDialog dialog;

	SlideOutAnimationListener(CommentDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		dialog.emojiLayout.setVisibility(View.GONE);
		dialog.emojiButton.setImageResource(R.drawable.icon_emoj_close);
	}
}
