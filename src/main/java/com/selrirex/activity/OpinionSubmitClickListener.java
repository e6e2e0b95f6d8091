/*
 * Submit button handler. It calls submitOpinion only when the content field still has text after
 * StringUtil.trimWhitespace; blank or whitespace-only input shows a toast instead.
 */
package com.selrirex.activity;

import android.view.View;

import com.selrirex.utils.StringUtil;

final class OpinionSubmitClickListener implements View.OnClickListener {

    final OpinionActivity activity;

    OpinionSubmitClickListener(OpinionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (StringUtil.trimWhitespace(activity.contentEdit.getText().toString()).equals("")) {
            activity.Toast_Show(activity.context, "不满意就直说嘛！");
        } else {
            activity.submitOpinion();
        }
    }

}
