/*
 * Handler for EditCampaign built with the no-argument Handler constructor, so it binds to the
 * Looper of the thread that creates it.
 */
package com.selrirex.activity;

import android.os.Handler;

/**
 * Holds the edit activity but overrides no message handling, so messages sent to it do nothing.
 */
final class UploadHandler extends Handler {

    UploadHandler(final EditCampaign intentActivity) {
        activity = intentActivity;
    }

    /** The edit activity this handler will handle. */
    private final EditCampaign activity;
}
