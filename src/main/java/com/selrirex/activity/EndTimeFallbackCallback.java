/*
 * Picker callback of the campaign editor that writes the chosen time to startTimeText. Unlike the
 * date callbacks, it stores nothing on the activity, so the label is the only record.
 */
package com.selrirex.activity;

import com.selrirex.callback.StringCallback;

final class EndTimeFallbackCallback implements StringCallback {

    /** The activity to encapsulate. */
    private final EditCampaign activity;

    /** Create a new callback. */
    EndTimeFallbackCallback(final EditCampaign intentActivity) {
        activity = intentActivity;
    }

    @Override
    public final void onString(final String values) {
        // The picked start time is displayed without parsing or validation.
        activity.startTimeText.setText(values);
    }
}
