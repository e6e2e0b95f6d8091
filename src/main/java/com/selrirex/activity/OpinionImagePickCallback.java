/*
 * Acts on the image pick dialog's choice. "camera" calls openCamera on the opinion screen, and any
 * other value opens the system picker for image content.
 */
package com.selrirex.activity;

import android.content.Intent;

import com.selrirex.callback.StringCallback;

final class OpinionImagePickCallback implements StringCallback {

    final OpinionImageClickListener listener;

    OpinionImagePickCallback(OpinionImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onString(String choice) {
        if (choice.equals("camera")) {
            listener.opinion.openCamera();
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // request code for picking from the album
            listener.opinion
                    .startActivityForResult(intent, 2000);
        }
    }

}
