/*
 * Animation callback for the letter screen's emoji panel. It acts only at the end, so the panel is
 * still drawn while it animates out.
 */
package com.selrirex.activity;

import android.view.View;
import android.view.animation.Animation;

import com.yufan.selrirex.R;

/**
 * Hides the emoji panel once the closing animation ends and swaps the button icon back.
 */
final class CloseAnimationListener implements Animation.AnimationListener {

    final LeteerActivity activity;

    CloseAnimationListener(LeteerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE removes the panel from the layout, so the views around it take back its space.
        activity.emojiLayout.setVisibility(View.GONE);
        activity.emojiButton.setImageResource(R.drawable.icon_emoj_close);
    }

}
