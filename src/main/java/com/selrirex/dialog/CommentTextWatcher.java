/*
 * Keeps CommentDialog's send icon in step with its input field. On each text change it shows
 * icon_send_gray when the field is empty and icon_send_green otherwise; the other two callbacks do
 * nothing.
 */
package com.selrirex.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import com.yufan.selrirex.R;

final class CommentTextWatcher implements TextWatcher{

	final CommentDialog dialog;
	
	CommentTextWatcher(CommentDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		if (dialog.inputField.getText().toString().equals("")) {
			dialog.sendButton.setImageResource(R.drawable.icon_send_gray);
		} else {
			dialog.sendButton.setImageResource(R.drawable.icon_send_green);
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	@Override
	public final void afterTextChanged(Editable s) {
		
	}

}
