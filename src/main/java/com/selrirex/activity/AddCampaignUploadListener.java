/*
 * Receives the result of an image upload and passes the uploaded picture URL to the online or
 * offline publishing step of AddCampaign, chosen by the activity's publishMode.
 */
package com.selrirex.activity;

import com.selrirex.utils.UploadService;

final class AddCampaignUploadListener implements UploadService.UploadListener {

    /** The activity to encapsulate. */
    private final AddCampaign activity;

    /** Create a new listener. */
    AddCampaignUploadListener(final AddCampaign intentActivity) {
        activity = intentActivity;
    }

    @Override
    public final void onUploadResult(final String picUrl, final String message) {
        // Only the exact string "0" selects online publishing. Any other value publishes offline,
        // and the address sent is activity.address with the currently typed address text appended.
        if(activity.publishMode.equals("0")) {
            AddCampaign.publishOnlineCampaign(activity, picUrl);
        } else {
            AddCampaign.publishOfflineCampaign(activity, picUrl, activity.address + activity.addressInput.getText().toString());
        }
    }
}
