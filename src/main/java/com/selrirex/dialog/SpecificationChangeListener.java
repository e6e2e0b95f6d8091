/*
 * When the adapter reports an option change, ignores the passed string and reloads the popup with
 * ids rebuilt from all current selections.
 */
package com.selrirex.dialog;

import com.selrirex.callback.StringCallback;

final class SpecificationChangeListener implements StringCallback {
	final AddToCartPopup popup;

	SpecificationChangeListener(AddToCartPopup popup) {
		this.popup = popup;
	}

	public final void onString(String specId) {
		this.popup.reloadProduct(this.popup.buildSpecIds());
	}
}
