/*
 * Each row of the adapter gets its own instance, carrying that row's index.
 */
package com.selrirex.adapter;

import android.view.View;

import com.selrirex.callback.StringCallback;
import com.selrirex.dialog.ImagePickDialog;

/**
 * Opens the image source dialog for one step of a CachedAddMenuAdapter; the chosen source takes
 * the photo or picks an image, and the step's index is kept for the result.
 */
final class AddMenuImageListener implements View.OnClickListener {
	final CachedAddMenuAdapter owner;
	final int position;

	AddMenuImageListener(CachedAddMenuAdapter adapter, int i) {
		this.owner = adapter;
		this.position = i;
	}

	@Override
	public final void onClick(View v) {
		new ImagePickDialog(owner.context, new StringCallback() {
			@Override
			public void onString(String result) {
				// Only the exact string "camera" takes a photo; anything else, including empty,
				// picks an image.
				if (result.equals("camera"))
					owner.takePhoto();
				else
					owner.pickImage();
				// Set on the shared adapter, so the row clicked last owns the next result.
				owner.position = position;
			}
		}).show();
	}
}
