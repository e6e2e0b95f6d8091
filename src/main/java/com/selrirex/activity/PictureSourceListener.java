/*
 * Starts the camera on AddMenu when the chosen source is exactly "camera". Any other string opens
 * the album.
 */
package com.selrirex.activity;

import com.selrirex.callback.StringCallback;

final class PictureSourceListener implements StringCallback {

    final AddMenu menu;

    PictureSourceListener(AddMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onString(String string) {
        if (string.equals("camera")) {
            menu.takePicture();
        } else {
            menu.openAlbum();
        }
    }

}
