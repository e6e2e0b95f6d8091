/*
 * Handler for the review screen; it only passes each message to the base Handler and acts on none.
 */
package com.selrirex.activity;

import android.os.Handler;
import android.os.Message;

final class ReviewDetailsHandler extends Handler
{
	final ReviewDetails activity;
	ReviewDetailsHandler(ReviewDetails arg0) 
	{
		activity = arg0;
	}

	@Override
	public final void handleMessage(Message msg) 
	{
		super.handleMessage(msg);
	}
}
