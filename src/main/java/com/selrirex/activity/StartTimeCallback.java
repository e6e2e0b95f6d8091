/*
 * Time-picker callback for EditCampaign that puts the chosen start time into startTimeText; unlike
 * StartDateCallback it stores no field.
 */
package com.selrirex.activity;

import com.selrirex.callback.StringCallback;

final class StartTimeCallback implements StringCallback {
    
    /**
     * Activity whose text view is updated.
     */
    private final EditCampaign activity;
    
    /** Create a new callback. */
    StartTimeCallback(final EditCampaign intentActivity) {
        activity= intentActivity;
    }

    @Override
    public final void onString(final String values) {
        // Shows the picked start time exactly as given.
        activity.startTimeText.setText(values);
    }
}
