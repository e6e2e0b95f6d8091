/*
 * Receives a string from a callback and writes it into the campaign screen's start-time text
 * field.
 */
package com.selrirex.activity;

import com.selrirex.callback.StringCallback;

final class CampaignFieldSetter implements StringCallback
{
	final AddCampaign activity;
	CampaignFieldSetter(AddCampaign arg0) 
	{
		activity = arg0;
	}

	@Override
	public final void onString(String result) 
	{
		activity.startTimeText.setText(result);
	}
	
}
