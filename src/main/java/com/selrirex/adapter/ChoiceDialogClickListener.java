/*
 * On click, shows an ImagePickDialog in the owner adapter's context. Its ImageSourceSelectListener
 * receives this listener and, with it, the owner and position fields.
 */
package com.selrirex.adapter;

import android.view.View;

import com.selrirex.dialog.ImagePickDialog;

final class ChoiceDialogClickListener implements View.OnClickListener {
	final AddMenuAdapter owner;
	final int position;

	ChoiceDialogClickListener(final AddMenuAdapter adapter, final int i) {
		this.owner = adapter;
		this.position = i;
	}

	@Override
	public final void onClick(final View v) {
		new ImagePickDialog(owner.context, new ImageSourceSelectListener(this))
				.show();
	}
}
