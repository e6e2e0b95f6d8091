/*
 * A Runnable posted by AddToCartPopup after its adapter is set, so it runs once the specification
 * list has a measured height, and caps that height.
 */
package com.selrirex.dialog;

import android.widget.LinearLayout;

final class ListHeightAdjuster implements Runnable {
	final AddToCartPopup popup;

	ListHeightAdjuster(AddToCartPopup popup) {
		this.popup = popup;
	}

	@Override
	public final void run() {
		// limit the list to two fifths of the popup height
		if (this.popup.specListView.getHeight() > this.popup.popupHeight / 5 * 2) {
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.popup.specListView.getLayoutParams();
			layoutParams.height = this.popup.popupHeight / 5 * 2;
			this.popup.specListView.setLayoutParams(layoutParams);
		}
	}
}
