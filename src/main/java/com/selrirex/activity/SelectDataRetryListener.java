/*
 * Retry action for SelectDataErrorListener's dialog; it reloads through the activity's
 * loadByMoreTags.
 */
package com.selrirex.activity;

import com.selrirex.dialog.HttpRetryDialog;

final class SelectDataRetryListener implements HttpRetryDialog.RetryListener
{
	final SelectDataErrorListener errorListener;
	SelectDataRetryListener(SelectDataErrorListener arg0) 
	{
		errorListener = arg0;
	}

	@Override
	public final void onRetry() 
	{
		errorListener.activity.loadByMoreTags();
	}
}
