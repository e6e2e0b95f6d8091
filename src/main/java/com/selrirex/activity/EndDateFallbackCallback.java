/*
 * Picker callback of the campaign editor. It stores the chosen value in startDate and shows it
 * through the activity's dateFormat.
 */
package com.selrirex.activity;

import com.selrirex.callback.StringCallback;

import java.util.Date;

final class EndDateFallbackCallback implements StringCallback {

    /** The activity to encapsulate. */
    private final EditCampaign activity;

    /** Create a new callback. */
    EndDateFallbackCallback(final EditCampaign intentActivity) {
        activity = intentActivity;
    }

    @Override
    public final void onString(final String values) {
        // Expects milliseconds as decimal text. A non-numeric value throws after startDate has
        // been overwritten.
        activity.startDate = values;
        // The label's pattern comes from the activity's shared dateFormat, while startDate keeps
        // the raw text.
        activity.startDateText.setText(activity.dateFormat.format(new Date(Long.parseLong(activity.startDate))));
    }
}
