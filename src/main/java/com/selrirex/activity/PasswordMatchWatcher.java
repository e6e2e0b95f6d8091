/*
 * Text watcher that compares SetPassWord's password and repeat-password fields on every text
 * change. It shows tipsText only while the two differ.
 */
package com.selrirex.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class PasswordMatchWatcher implements TextWatcher {
    final SetPassWord setPassWord;

    PasswordMatchWatcher(final SetPassWord setPassWord) {
        this.setPassWord = setPassWord;
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // Both fields are read instead of s, so the result is the same whichever field the watcher
        // is attached to. Two empty fields count as equal and hide the tip.
        if (this.setPassWord.passwordEdit.getText().toString().equals(this.setPassWord.repeatPasswordEdit.getText().toString())) {
            // INVISIBLE keeps the tip's layout space, so toggling it does not shift the
            // surrounding views.
            this.setPassWord.tipsText.setVisibility(View.INVISIBLE);
        } else {
            this.setPassWord.tipsText.setVisibility(View.VISIBLE);
        }
    }
}
