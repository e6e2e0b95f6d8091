/*
 * Acts on the image picker's choice: "camera" opens the activity's camera, and any other string
 * opens a content picker for images.
 */
package com.selrirex.activity;

import android.content.Intent;

import com.selrirex.callback.StringCallback;

final class PhotoPickListener implements StringCallback
{
	final ReviewImageAddListener itemListener;
	PhotoPickListener(ReviewImageAddListener arg0) 
	{
		itemListener = arg0;
	}

	@Override
	public final void onString(String result) 
	{
		if(result.equals("camera"))
		{
			itemListener.activity.openCamera();
		}
		else
		{
			Intent intent = new Intent();
			intent.setType("image/*");
			intent.setAction(Intent.ACTION_GET_CONTENT);
			// Request code 2000 identifies this gallery result when it returns to the activity.
			itemListener.activity.startActivityForResult(intent, 2000);
		}
	}
}
