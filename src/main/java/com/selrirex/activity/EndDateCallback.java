/*
 * Picker callback of the campaign editor. It stores the chosen end value on the activity and shows
 * it as a short date.
 */
package com.selrirex.activity;

import com.selrirex.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

final class EndDateCallback implements StringCallback {
	
	private final EditCampaign activity;
	
	/** Create a new callback. */
	EndDateCallback(final EditCampaign intentActivity) {
		activity = intentActivity;
	}

	@Override
	public final void onString(final String values) {
		// endDate keeps the raw millisecond text. Only the label is formatted, and in the device's
		// default time zone.
		activity.endDate = values;
        // Shows the end date as month and day only, for example "03-15". values must be decimal
        // milliseconds.
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("MM-dd");
        activity.endDateText.setText(dateFormat2.format(new Date(Long.parseLong(activity.endDate))));
	}
}
