/*
 * Handles taps in the review photo grid. Only the last cell opens the image picker, and
 * PhotoPickListener handles the picker's choice.
 */
package com.selrirex.activity;

import android.view.View;
import android.widget.AdapterView;

import com.selrirex.dialog.ImagePickDialog;

final class ReviewImageAddListener implements AdapterView.OnItemClickListener
{
	final ReviewDetails activity;
	ReviewImageAddListener(ReviewDetails arg0) 
	{
		activity = arg0;
	}

	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) 
	{
		// The last position equals the count minus one, e.g. position 2 of 3 cells.
		if(arg2 + 1 == activity.photoAdapter.getCount())
		{
			// With more than three cells, e.g. four, the limit toast shows instead of the picker.
			if(activity.photoAdapter.getCount() > 3)
			{
				activity.Toast_Show(activity.context, "最多上传3张哦~");
			}
			else
			{
				ImagePickDialog dialog = new ImagePickDialog(activity.context, new PhotoPickListener(this));
				dialog.show();
			}
		}
	}
}
