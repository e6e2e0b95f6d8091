/*
 * Retry action for the page error dialog; it reloads through the activity's loadByName and leaves
 * the current page unchanged.
 */
package com.selrirex.activity;

import com.selrirex.dialog.HttpRetryDialog;

final class SelectDataPageRetryListener implements HttpRetryDialog.RetryListener
{
	final SelectDataPageErrorListener errorListener;
	SelectDataPageRetryListener(SelectDataPageErrorListener arg0) 
	{
		errorListener = arg0;
	}

	@Override
	public final void onRetry() 
	{
		errorListener.activity.loadByName();
	}
}
