/*
 * Writes the number chosen in ShopNumEditDialog into the popup's quantity text, which readQuantity
 * later parses back into the count.
 */
package com.selrirex.dialog;

import com.selrirex.callback.IntCallback;

final class QuantityChangeListener implements IntCallback {
	final AddToCartPopup popup;

	QuantityChangeListener(AddToCartPopup popup) {
		this.popup = popup;
	}

	public final void onIndex(int index) {
		this.popup.quantityText.setText(String.valueOf(index));
	}
}
