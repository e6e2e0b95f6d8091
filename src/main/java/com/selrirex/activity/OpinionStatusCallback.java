/*
 * Updates the opinion screen's reason text from a string. "1" shows a gray close icon at its right
 * and "0" a gray open icon, while any other string replaces the text itself.
 */
package com.selrirex.activity;

import com.yufan.selrirex.R;

import com.selrirex.callback.StringCallback;

final class OpinionStatusCallback implements StringCallback {

    final OrderOpinion opinion;

    OpinionStatusCallback(OrderOpinion opinion) {
        this.opinion = opinion;
    }

    @Override
    public void onString(String text) {
        if (text.equals("1")) {
            // Only the right-hand compound drawable is set; the text is left as it was.
            opinion.reasonText.setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    opinion.getResources().getDrawable(
                            R.drawable.icon_close_gray),
                    null);
        } else if (text.equals("0")) {
            opinion.reasonText.setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    opinion.getResources().getDrawable(
                            R.drawable.icon_open_gray),
                    null);
        } else {
            opinion.reasonText.setText(text);
        }
    }

}
