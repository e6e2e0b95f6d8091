/*
 * Removes the path at the captured position from AddPicAdapter's list and refreshes the grid, so
 * later cells move back one slot.
 */
package com.selrirex.adapter;

import android.view.View;

final class AddPicRemoveListener implements View.OnClickListener {
	final AddPicAdapter adapter;
	final int position;
	
	AddPicRemoveListener(AddPicAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View arg0) {
		adapter.paths.remove(position); 
		adapter.notifyDataSetChanged();   		
	}
}
