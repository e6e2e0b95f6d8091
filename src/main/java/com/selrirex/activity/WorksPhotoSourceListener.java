/*
 * Routes the photo-source choice for EditWorks: exactly "camera" starts the camera, and any other
 * value opens the album.
 */
package com.selrirex.activity;

import com.selrirex.callback.StringCallback;

/**
 * Opens the camera or the album based on user choice.
 */
final class WorksPhotoSourceListener implements StringCallback {

    final EditWorks activity;

    WorksPhotoSourceListener(EditWorks activity) {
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
