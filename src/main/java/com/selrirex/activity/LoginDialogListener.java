/*
 * Callback passed to the login dialog; its onDone does nothing, so the user stays on the current
 * screen when the dialog reports done.
 */
package com.selrirex.activity;

import com.selrirex.callback.VoidCallback;

final class LoginDialogListener implements VoidCallback
{
	final AddMenuClickListener clickListener;
	LoginDialogListener(AddMenuClickListener arg0) 
	{
		clickListener = arg0;
	}

	@Override
	public final void onDone() {}
}
