/*
 * Date-picker callback for EditCampaign: it stores the start date as a millisecond string and
 * shows it through the activity's dateFormat.
 */
package com.selrirex.activity;

import com.selrirex.callback.StringCallback;

import java.util.Date;

final class StartDateCallback implements StringCallback {
	
	private final EditCampaign activity;
	
	/** Create a new callback. */
	StartDateCallback(final EditCampaign intentActivity) {
		activity= intentActivity;
	}

	@Override
	public final void onString(final String values) {
		// values must be a millisecond count as a decimal string. Otherwise startDate is already
		// set when parsing throws.
		activity.startDate = values;
        // E.g. "86400000", one day after the epoch, is shown in dateFormat's pattern.
        activity.startDateText.setText(activity.dateFormat.format(new Date(Long.parseLong(activity.startDate))));
	}
}
