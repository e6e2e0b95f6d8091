/*
 * Source-choice callback of the avatar dialog in the settings screen: it starts either the camera
 * or the gallery picker for a result.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.selrirex.dialog.PhotoSourceDialog;

/**
 * "camera" shoots into photoFile (request 1); any other source picks from the gallery
 * (request 2). Both results go on to the crop in onActivityResult.
 */
final class AvatarPickCallback implements PhotoSourceDialog.SourceListener {
	final MySettingActivity activity;

	AvatarPickCallback(MySettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSourceSelected(String type) {
		if (type.equals("camera")) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// EXTRA_OUTPUT asks the camera to write the full picture into photoFile, so photoFile
			// must be set before this runs.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(activity.photoFile));
			activity.startActivityForResult(intent, 1);
		} else {
			// Any type other than "camera" falls through to the gallery; a null type throws at the
			// equals call.
			Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			activity.startActivityForResult(intent, 2);
		}
	}
}
