/*
 * Opens the add-menu screen for a signed-in user, or shows a login dialog first when the stored
 * login has no user ID.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.view.View;

import com.selrirex.dialog.LoginDialog;

final class AddMenuClickListener implements View.OnClickListener
{
	final SelectData activity;
	AddMenuClickListener(SelectData arg0) 
	{
		activity = arg0;
	}

	@Override
	public final void onClick(View v) 
	{
		if(MyApplication.getLoginBean().getUserID() == null)
		{
			LoginDialog dialog = new LoginDialog(activity.context, 
					new LoginDialogListener(this));
			dialog.show();
		}
		else
		{
			// Starts the new screen, then finishes this one, so back does not return here.
			activity.startActivity(new Intent(
					activity.context, AddMenu.class));
			activity.finish();
			activity.openActivityAnim();
		}
	}
}
