/*
 * On click, asks the user in a two-button dialog whether to save the shown image. The answer goes
 * to SaveImageConfirmListener, which reaches this listener's activity.
 */
package com.selrirex.activity;

import android.view.View;

import com.selrirex.dialog.HttpRetryDialog2;

final class SaveImageClickListener implements View.OnClickListener
{
	final SeeImage activity;
	final String imageUrl;
	SaveImageClickListener(SeeImage arg0, String arg1) 
	{
		activity = arg0;
		imageUrl = arg1;
	}

	@Override
	public final void onClick(View v) 
	{
		HttpRetryDialog2 dialog = new HttpRetryDialog2(activity.context, 
    			"保存图片", "是否保存图片到本手机？", "取消", "保存", 
    			new SaveImageConfirmListener(this));
		dialog.show();
	}
}
