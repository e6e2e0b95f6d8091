/*
 * Retry action for a failed verification-code request; it sends the SMS again to the phone number
 * kept by the error listener.
 */
package com.selrirex.activity;

import com.selrirex.dialog.HttpRetryDialog;

final class RetrySendCodeListener implements HttpRetryDialog.RetryListener
{
	final SendCodeErrorListener errorListener;
	RetrySendCodeListener(SendCodeErrorListener arg0) 
	{
		errorListener = arg0;
	}

	@Override
	public final void onRetry() 
	{
		errorListener.activity.sendSms(errorListener.phoneNumber);
	}
}
