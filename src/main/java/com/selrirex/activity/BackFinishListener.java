/*
 * On click, closes the given activity and then plays its closing animation, calling finish before
 * closeActivityAnim.
 */
package com.selrirex.activity;

import android.view.View;

final class BackFinishListener implements View.OnClickListener {

    final BaseAactivity activity;

    BackFinishListener(BaseAactivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
        activity.closeActivityAnim();
    }

}
