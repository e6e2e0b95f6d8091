/*
 * After an image upload finishes, passes the resulting picture URL to the online or offline save
 * of EditCampaign, chosen by its offLine field.
 */
package com.selrirex.activity;

import com.selrirex.utils.UploadService;

final class EditCampaignUploadListener implements UploadService.UploadListener {

    /** Activity being encapsulated. */
    private final EditCampaign activity;

    /** Create a new upload listener. */
    EditCampaignUploadListener(final EditCampaign intentActivity) {
        activity = intentActivity;
    }

    @Override
    public final void onUploadResult(final String picUrl, final String message) {
        // Only the exact string "0" selects the online save. Any other value saves offline, using
        // the address currently typed in addressEdit.
        if(activity.offLine.equals("0")) {
            activity.publishOnline(picUrl);
        } else {
            activity.publishOffline(picUrl, activity.addressEdit.getText().toString());
        }
    }
}
