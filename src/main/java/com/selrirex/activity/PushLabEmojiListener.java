/*
 * Applies emoji panel taps to PushLab's content box. Code 20 acts as a delete key, and any other
 * code inserts the emoji span at the cursor.
 */
package com.selrirex.activity;

import android.text.Editable;
import android.text.SpannableString;
import android.view.KeyEvent;

import com.selrirex.mycontrols.EmojiLayout;

final class PushLabEmojiListener implements EmojiLayout.OnEmojiSelectedListener {
	final PushLab pushLab;

	PushLabEmojiListener(PushLab pushLab) {
		this.pushLab = pushLab;
	}
	
	@Override
	public final void onEmojiSelected(SpannableString spannableString, int code) {
		final KeyEvent down;
		if (code == 20) {
			// Code 20 is passed to the box as a DEL key-down, so it deletes as the delete key
			// would.
			down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
			pushLab.contentEdit.onKeyDown(KeyEvent.KEYCODE_DEL, down);
		} else {
			Editable editable = pushLab.contentEdit.getEditableText();
			int start = pushLab.contentEdit.getSelectionStart();
			// With no cursor (-1) or the cursor at the end, the emoji is appended. With 5 chars,
			// start 5 appends and start 2 inserts before the third char.
			if (start < 0 || start >= editable.length()) {
				editable.append(spannableString);
			} else {
				editable.insert(start, spannableString);
			}
		}
	}
}
