/*
 * Turns a picture-choice string into a call to EditCampaign's takePhoto or pickPhoto, behaving the
 * same as PicGalleryCallback.
 */
package com.selrirex.activity;

import com.selrirex.callback.StringCallback;

final class PicCameraCallback implements StringCallback {

    /** The activity of the callback referenced. */
    private final EditCampaign activity;

    /** Create a new callback. */
    PicCameraCallback(final EditCampaign intentActivity) {
        activity = intentActivity;
    }

    @Override
    public final void onString(final String values) {
        // Only the exact value "camera" opens the camera. Any other value, empty included, opens
        // the picker.
        if (values.equals("camera")) {
            // A null value throws NullPointerException at equals instead of choosing either
            // branch.
            activity.takePhoto();
        } else {
            activity.pickPhoto();
        }
    }
}
