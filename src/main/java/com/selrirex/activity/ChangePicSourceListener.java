/*
 * Picture-source callback of the new-campaign screen. It routes the chosen item string to the
 * screen's own camera or gallery method.
 */
package com.selrirex.activity;

import com.selrirex.callback.StringCallback;

final class ChangePicSourceListener implements StringCallback {

    private final AddCampaign campaign;

    ChangePicSourceListener(AddCampaign campaign) {
        this.campaign = campaign;
    }

    @Override
    public void onString(String item) {
        // Anything other than "camera" opens the image picker; a null item throws.
        if (item.equals("camera")) {
            campaign.takePhoto();
        } else {
            campaign.pickImage();
        }
    }
}
