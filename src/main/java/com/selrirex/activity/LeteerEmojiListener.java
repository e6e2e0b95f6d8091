/*
 * Feeds emoji picks into LeteerActivity's chat input: item 20 sends a delete key press, and any
 * other emoji is placed at the cursor.
 */
package com.selrirex.activity;

import android.text.Editable;
import android.text.SpannableString;
import android.view.KeyEvent;

import com.selrirex.mycontrols.EmojiLayout;

final class LeteerEmojiListener implements EmojiLayout.OnEmojiSelectedListener {
    private final LeteerActivity activity;

    LeteerEmojiListener(LeteerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEmojiSelected(SpannableString emoji, int res) {
        // item 20 acts as the delete key
        if (res == 20) {
            // Only the ACTION_DOWN event goes through the input's onKeyDown, which applies the
            // delete.
            KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN,
                    KeyEvent.KEYCODE_DEL);
            activity.chatInput.onKeyDown(KeyEvent.KEYCODE_DEL, event);
        } else {
            Editable eb = activity.chatInput.getEditableText();
            int count = activity.chatInput.getSelectionStart();
            // A negative selection start and a cursor at the end both append; with 5 characters
            // and the cursor at 2, the emoji is inserted at index 2.
            if (count < 0 || count >= eb.length()) {
                eb.append(emoji);
            } else {
                eb.insert(count, emoji);
            }
        }
    }
}
