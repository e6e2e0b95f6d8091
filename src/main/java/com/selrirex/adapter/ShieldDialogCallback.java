/*
 * Receives the unblock dialog's choice and, on index 1, sends the unblock request for the user at
 * the clicked row; any other index does nothing.
 */
package com.selrirex.adapter;

import com.selrirex.callback.IntCallback;

final class ShieldDialogCallback implements IntCallback {
	final ShieldClickListener parent;

	ShieldDialogCallback(ShieldClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onIndex(int index) {
		if (index == 1) {
			parent.adapter.requestShield(parent.adapter.list.get(parent.position)
					.getUserId(), parent.position);
		}
	}
}
