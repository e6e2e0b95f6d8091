/*
 * Receives a picked end date as a millisecond string, stores it on AddCampaign and shows it in
 * endDateText as month and day only.
 */
package com.selrirex.activity;

import android.annotation.SuppressLint;

import com.selrirex.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

final class AddCampaignDateCallback implements StringCallback {
	final AddCampaign addCampaign;

	AddCampaignDateCallback(AddCampaign addCampaign) {
		this.addCampaign = addCampaign;
	}
	
	@SuppressLint("SimpleDateFormat")
	@Override
	public final void onString(String result) {
		addCampaign.endDate = result;
		// The year is dropped, so a date of March 5 shows as 03-05. The result must parse as a
		// long, or parseLong throws NumberFormatException.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");
		addCampaign.endDateText.setText(simpleDateFormat.format(
				new Date(Long.parseLong(addCampaign.endDate))));
	}
}
