/*
 * Applies emoji panel picks to CommentDialog's input field, either as a delete key press or as
 * text inserted at the cursor.
 */
package com.selrirex.dialog;

import android.text.Editable;
import android.text.SpannableString;
import android.view.KeyEvent;

import com.selrirex.mycontrols.EmojiLayout;

final class EmojiInsertListener implements EmojiLayout.OnEmojiSelectedListener{

	final CommentDialog dialog;

	EmojiInsertListener(CommentDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public final void onEmojiSelected(SpannableString string, int emojiIndex) {
		// index 20 is the delete key
		if (emojiIndex == 20) {
			KeyEvent event;
			event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
			dialog.inputField.onKeyDown(KeyEvent.KEYCODE_DEL, event);
		} else {
			Editable editable = dialog.inputField.getEditableText();
			int start = dialog.inputField.getSelectionStart();
			// A cursor at the end, or a negative selection, falls through to append; e.g. start 3
			// in a 5-character text inserts in the middle.
			if (start >= 0 && start < editable.length()) {
				editable.insert(start, string);
			} else {
				editable.append(string);
			}
		}
	}

}
