package com.selrirex.activity;

import android.text.Editable;
import android.text.SpannableString;
import android.view.KeyEvent;

import com.selrirex.mycontrols.EmojiLayout;

final class PushLabCommentEmojiListener implements EmojiLayout.OnEmojiSelectedListener {
	final PushLabComment pushLabComment;
	
	PushLabCommentEmojiListener(PushLabComment pushLabComment) {
		this.pushLabComment = pushLabComment;
	}

	@Override
	public final void onEmojiSelected(SpannableString spannableString, int code) {
		final KeyEvent down;
		// Code 20 presses delete in the editor instead of inserting an emoji. Otherwise the emoji
		// goes in at the cursor. It is appended when the cursor is -1 or at the end.
		if (code == 20) {
			down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
			pushLabComment.contentEdit.onKeyDown(KeyEvent.KEYCODE_DEL, down);
		} else {
			Editable editable = pushLabComment.contentEdit.getEditableText();
			int start = pushLabComment.contentEdit.getSelectionStart();
			if (start < 0 || start >= editable.length()) {
				editable.append(spannableString);
			} else {
				editable.insert(start, spannableString);
			}
		}
	}
}
