/*
 * Switches the send button icon as the chat input changes: gray while the input is empty, green
 * once it has any text. The before and after callbacks do nothing.
 */
package com.selrirex.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.yufan.selrirex.R;

final class SendButtonTextWatcher implements TextWatcher {

    final LeteerActivity activity;

    SendButtonTextWatcher(LeteerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the input field rather than s, and a single space already counts as text and turns
        // the icon green.
        if (activity.chatInput.getText().toString().equals("")) {
            activity.sendButton.setImageResource(R.drawable.icon_send_gray);
        } else {
            activity.sendButton.setImageResource(R.drawable.icon_send_green);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

}
