/*
 * Completion callback handed to the login dialog when a user who is not logged in taps a recipe's
 * collect count.
 */
package com.selrirex.adapter;

import com.selrirex.callback.VoidCallback;

final class LoginDialogCallback implements VoidCallback {

    final MenuCollectClickListener clickListener;

    LoginDialogCallback(MenuCollectClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onDone(){

    }
}
