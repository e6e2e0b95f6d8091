/*
 * Routes the photo-source choice for the menu picture: exactly "camera" starts the camera, and any
 * other value opens the album.
 */
package com.selrirex.activity;

import com.selrirex.callback.StringCallback;

/**
 * Decides whether to use camera or gallery for menu photo.
 */
final class PhotoSourceListener implements StringCallback {

    final EditMenu activity;

    PhotoSourceListener(EditMenu activity) {
        this.activity = activity;
    }

    @Override
    public final void onString(String choice) {
        if (choice.equals("camera")) {
            activity.takePicture();
        } else {
            activity.openAlbum();
        }
    }
}
