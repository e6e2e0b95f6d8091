/*
 * When the send-code request fails, hides the loading dialog and offers a retry dialog. Retrying
 * sends the code again to the phone number stored here, through RetrySendCodeListener.
 */
package com.selrirex.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.selrirex.dialog.HttpRetryDialog;

final class SendCodeErrorListener implements Response.ErrorListener
{
	final ResetPassWord activity;
	final String phoneNumber;
	SendCodeErrorListener(ResetPassWord arg0, String arg1) 
	{
		activity = arg0;
		phoneNumber = arg1;
	}

	@Override
	public final void onErrorResponse(VolleyError error) 
	{
		activity.loading.dismiss();
		HttpRetryDialog dialog = new HttpRetryDialog(activity.context, new RetrySendCodeListener(this));
		dialog.show();
	}
}
