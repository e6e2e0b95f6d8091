/*
 * Listens to CommentDialog's slide-in animation: the emoji panel becomes visible as it starts, and
 * the emoji button switches to icon_emoj_open when it ends.
 */
package com.selrirex.dialog;

import android.view.View;
import android.view.animation.Animation;

import com.yufan.selrirex.R;

final class EmojiAnimationListener implements Animation.AnimationListener{
	
	final CommentDialog dialog;
	
	EmojiAnimationListener(CommentDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		dialog.emojiLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {

	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		dialog.emojiButton.setImageResource(R.drawable.icon_emoj_open);
	}
	
}
