/*
 * Runs on the handler's thread after the loader thread posts arg1 0. It shows the bitmap if one
 * loaded and dismisses the loading dialog either way.
 */
package com.selrirex.activity;

import android.os.Handler;
import android.os.Message;

final class ImageLoadHandler extends Handler
{
	final SeeImage activity;
	ImageLoadHandler(SeeImage arg0) 
	{
		activity = arg0;
	}

	@Override
	public final void handleMessage(Message msg) 
	{
		super.handleMessage(msg);
		if(msg.arg1 == 0)
		{
			if(activity.bitmap != null)
			{
				activity.imageView.setImageBitmap(activity.bitmap);
			}
			activity.loading.dismiss();
		}
	}
}
