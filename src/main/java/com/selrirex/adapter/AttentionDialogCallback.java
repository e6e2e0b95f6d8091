/*
 * Receives the confirmation dialog's choice for an AttentionClickListener3 and, on index 1, sends
 * the toggle request for that listener's row.
 */
package com.selrirex.adapter;

import com.selrirex.callback.IntCallback;

final class AttentionDialogCallback implements IntCallback {
	final AttentionClickListener3 parent;

	AttentionDialogCallback(AttentionClickListener3 parent) {
		this.parent = parent;
	}

	@Override
	public void onIndex(int index) {
		// Any other index leaves both the row and the server untouched.
		if (index == 1) {
			parent.adapter.requestAttention(parent.adapter.people
					.get(parent.position).getPeopleID(), parent.position);
		}
	}
}
