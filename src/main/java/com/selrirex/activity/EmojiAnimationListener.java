/*
 * Animation listener for the letter screen's emoji panel. The panel is made visible as the
 * animation starts, and once it ends the emoji button shows the icon_emoj_open image; repeats
 * change nothing.
 */
package com.selrirex.activity;

import android.view.View;
import android.view.animation.Animation;

import com.yufan.selrirex.R;

final class EmojiAnimationListener implements Animation.AnimationListener {

    final LeteerActivity activity;

    EmojiAnimationListener(LeteerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.emojiLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.emojiButton.setImageResource(R.drawable.icon_emoj_open);
    }

}
