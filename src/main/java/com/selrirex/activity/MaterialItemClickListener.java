/*
 * Routes taps on SelectActivity's material grid, using the shared materials list and adapter that
 * the long-click listener marks.
 */
package com.selrirex.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * The search cell (position 0) searches; a material marked for deletion by a long press is
 * removed when tapped.
 */
final class MaterialItemClickListener implements AdapterView.OnItemClickListener {
	final SelectActivity activity;

	MaterialItemClickListener(SelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Tapping the first cell runs the same search as a SearchClickListener click.
		if (position == 0) {
			new SearchClickListener(activity).onClick(view);
		} else if (activity.materials.get(position).getIsDelete()) {
			// Removal shifts later positions down, so the adapter is told to redraw from the
			// shortened list.
			activity.materials.remove(position);
			activity.adapter.notifyDataSetChanged();
		}
	}
}
