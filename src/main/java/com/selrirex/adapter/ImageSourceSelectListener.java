/*
 * Receives the choice from an image source dialog: "camera" calls takePhoto and any other non-null
 * value calls pickImage. Afterwards the owner records the dialog's position.
 */
package com.selrirex.adapter;

import com.selrirex.callback.StringCallback;

final class ImageSourceSelectListener implements StringCallback {
	final ChoiceDialogClickListener holder;
	ImageSourceSelectListener(ChoiceDialogClickListener holder) {
		this.holder = holder;
	}

	@Override
	public final void onString(String result) {
		if(result.equals("camera"))
			holder.owner.takePhoto();
		else 
			holder.owner.pickImage();
		holder.owner.position = holder.position;
	}

}
