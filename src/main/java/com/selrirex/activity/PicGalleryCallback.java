/*
 * Turns a picture-choice string into a call to EditCampaign's takePhoto or pickPhoto, matching
 * PicCameraCallback.
 */
package com.selrirex.activity;

import com.selrirex.callback.StringCallback;

final class PicGalleryCallback implements StringCallback {

    /** The activity to encapsulate. */
    private final EditCampaign activity;

    /** Create a new callback. */
    PicGalleryCallback(final EditCampaign intentActivity) {
        activity = intentActivity;
    }

    @Override
    public final void onString(final String values) {
        // Only "camera" takes a photo. Any other value, including empty, picks an existing one.
        if (values.equals("camera")) {
            // A null value throws NullPointerException at equals before either call.
            activity.takePhoto();
        } else {
            activity.pickPhoto();
        }
    }
}
