/*
 * Universal Image Loader callback for the friend's avatar on the home screen. Only completion does
 * work, and it hands off to HomeHandler.
 */
package com.selrirex.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Keeps the loaded avatar and a blurred copy of it for the header, then lets the handler show them.
 */
final class HomeImageLoadListener implements ImageLoadingListener {

    final FriendHome home;

    HomeImageLoadListener(FriendHome home) {
        this.home = home;
    }

    @Override
    public final void onLoadingStarted(String s, View view) {

    }

    @Override
    public final void onLoadingFailed(String s, View view, FailReason failReason) {

    }

    @Override
    public final void onLoadingComplete(String s, View view, Bitmap bitmap) {
        home.iconBitmap = bitmap;
        // A copy shrunk to a tenth looks blurred once the header stretches it back.
        home.backgroundBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 10 + 1,
                bitmap.getHeight() / 10 + 1, true);
        // Both bitmaps are stored on the activity before the message is sent, so the handler can
        // read them. Failure and cancel send nothing.
        home.handler.sendEmptyMessage(0);
    }

    @Override
    public final void onLoadingCancelled(String s, View view) {

    }

}
