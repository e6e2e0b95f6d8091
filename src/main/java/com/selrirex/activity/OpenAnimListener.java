/*
 * Listens to the animation that opens PushLabComment's emoji panel. The panel is shown when the
 * animation starts, and the button switches to the open icon when it ends. Repeats are ignored.
 */
package com.selrirex.activity;

import android.view.View;
import android.view.animation.Animation;

import com.yufan.selrirex.R;

final class OpenAnimListener implements Animation.AnimationListener {
	final PushLabComment pushLabComment;

	OpenAnimListener(PushLabComment pushLabComment) {
		this.pushLabComment = pushLabComment;
	}
	
	@Override
	public final void onAnimationEnd(Animation animation) {
		pushLabComment.emojiButton.setImageResource(R.drawable.icon_emoj_open);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		// The panel becomes visible as the animation starts, so it shows while animating. The open
		// icon is set once it ends.
		pushLabComment.emojiLayout.setVisibility(View.VISIBLE);
	}
}
