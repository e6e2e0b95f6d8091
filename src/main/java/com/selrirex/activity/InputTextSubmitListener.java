/*
 * Submit button for InputTextActivity: blank input gets a toast and the screen stays open,
 * otherwise the trimmed text goes back to the caller with result code 100 and the screen closes.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.view.View;

import com.selrirex.utils.StringUtil;
import com.yufan.selrirex.R;

final class InputTextSubmitListener implements View.OnClickListener {
    private final InputTextActivity activity;

    InputTextSubmitListener(InputTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        // Text is trimmed before the empty check, so input of only whitespace counts as empty and
        // shows the tips_Input_null message.
        if (StringUtil.trimWhitespace(activity.inputText.getText().toString()).equals("")) {
            activity.Toast_Show(activity.context, activity.context.getResources().getString(R.string.tips_Input_null));
        } else {
            Intent intent = new Intent();
            intent.putExtra("data", StringUtil.trimWhitespace(activity.inputText.getText().toString()));
            intent.putExtra("type", activity.type);
            // Only the "adapter" and "menu_comment_reply" types add the itemId extra; other types
            // return just data and type.
            if (activity.type.equals("adapter") || activity.type.equals("menu_comment_reply")) {
                intent.putExtra("id", activity.itemId);
            }
            activity.setResult(100, intent);
            activity.finish();
            activity.closeActivityAnim();
        }
    }
}
