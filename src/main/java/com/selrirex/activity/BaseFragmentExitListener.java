/*
 * On click, finishes the given BaseFragmentAactivity first and then calls its closeActivityAnim.
 */
package com.selrirex.activity;

import android.view.View;

final class BaseFragmentExitListener implements View.OnClickListener {
    final BaseFragmentAactivity activity;

    BaseFragmentExitListener(BaseFragmentAactivity baseFragmentActivity) {
        this.activity = baseFragmentActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
        activity.closeActivityAnim();
    }
}
