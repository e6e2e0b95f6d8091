/*
 * Loads the image for a URL off the UI thread, from the activity's cache or by download, stores it
 * in the activity, then signals the activity's handler.
 */
package com.selrirex.activity;

import android.os.Message;

final class ImageLoadThread extends Thread
{
	final SeeImage activity;
	final String imageUrl;
	ImageLoadThread(SeeImage arg0, String arg1) 
	{
		activity = arg0;
		imageUrl = arg1;
	}

	@Override
	public final void run() 
	{
		try
		{
			activity.bitmap = activity.cache.getAsBitmap(imageUrl);
			if(activity.bitmap == null)
			{
				// A downloaded bitmap is cached under its URL, so a later open reads it from the
				// cache.
				activity.bitmap = SeeImage.downloadBitmap(imageUrl);
				activity.cache.put(imageUrl, activity.bitmap);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			// Clears the bitmap on failure, but the message below is still sent, so the loading
			// dialog is still dismissed.
			activity.bitmap = null;
		}
		Message message = activity.handler.obtainMessage();
		message.arg1 = 0;
		message.sendToTarget();
	}
}
