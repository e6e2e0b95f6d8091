/*
 * Text watcher that shows the mismatch tip when the password and repeat-password fields differ and
 * hides it when they match. It checks both full texts on every change.
 */
package com.selrirex.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class PasswordMatchWatcher2 implements TextWatcher {
    final SetPassWord setPassWord;

    PasswordMatchWatcher2(SetPassWord setpassword) {
        setPassWord = setpassword;
    }

    @Override
    public final void afterTextChanged(Editable editable) {

    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {

    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        // Compares the two EditText contents rather than charsequence, so it behaves the same on
        // either field. Two empty fields count as a match.
        if (setPassWord.passwordEdit.getText().toString().equals(setPassWord.repeatPasswordEdit.getText().toString())) {
            setPassWord.tipsText.setVisibility(View.INVISIBLE);
            return;
        } else {
            setPassWord.tipsText.setVisibility(View.VISIBLE);
            return;
        }
    }
}
