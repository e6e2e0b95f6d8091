/*
 * Removes the material at a position fixed when the listener is made from AddMaterialAdapter's
 * list, then refreshes the list.
 */
package com.selrirex.adapter;

import android.view.View;

// 移除
final class RemoveItemClickListener implements View.OnClickListener {
	final AddMaterialAdapter adapter;
	final int position;

	RemoveItemClickListener(AddMaterialAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		adapter.materials.remove(position);
		adapter.notifyDataSetChanged();
	}
}
