/*
 * Writes a string delivered through StringCallback into the AddCampaign end-time text view,
 * replacing whatever text that view held before.
 */
package com.selrirex.activity;

import com.selrirex.callback.StringCallback;

/**
 * Shows the picked text on the campaign form.
 */
final class CampaignTextListener implements StringCallback {

    final AddCampaign activity;

    CampaignTextListener(AddCampaign activity) {
        this.activity = activity;
    }

    @Override
    public final void onString(String time) {
        activity.endTimeText.setText(time);
    }
}
