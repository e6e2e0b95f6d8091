/*
 * Picker callback of the campaign editor that puts the chosen time text on endTimeText. No field
 * on the activity is updated, so the label alone holds the value.
 */
package com.selrirex.activity;

import com.selrirex.callback.StringCallback;

final class EndTimeCallback implements StringCallback {

    /** The activity to encapsulate. */
    private final EditCampaign activity;

    /** Create a new callback. */
    EndTimeCallback(final EditCampaign intentActivity) {
        activity = intentActivity;
    }

    @Override
    public final void onString(final String values) {
        // Shows the picked value as the end time exactly as given.
        activity.endTimeText.setText(values);
    }
}
