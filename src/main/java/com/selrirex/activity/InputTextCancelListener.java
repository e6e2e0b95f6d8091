/*
 * Cancel button for InputTextActivity: it sets result code 100 with no data Intent, then finishes
 * the screen and plays the close animation.
 */
package com.selrirex.activity;

import android.view.View;

final class InputTextCancelListener implements View.OnClickListener {
    private final InputTextActivity activity;

    InputTextCancelListener(InputTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.setResult(100);
        activity.finish();
        activity.closeActivityAnim();
    }
}
