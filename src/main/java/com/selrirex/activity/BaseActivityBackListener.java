/*
 * Click listener that finishes the given BaseAactivity and then calls its closeActivityAnim.
 */
package com.selrirex.activity;

import android.view.View;

final class BaseActivityBackListener implements View.OnClickListener {
    final BaseAactivity activity;

    BaseActivityBackListener(BaseAactivity baseAactivity) {
        this.activity = baseAactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
        activity.closeActivityAnim();
    }
}
