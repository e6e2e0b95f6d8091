/*
 * Builds a material id list from SelectActivity's grid and opens SelectData with it.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.view.View;

/**
 * Searches recipes by every material picked (grid position 0 is the search cell, not a material):
 * SelectData type "2" takes the material ids joined by commas.
 */
final class SearchClickListener implements View.OnClickListener {
	final SelectActivity activity;

	SearchClickListener(SelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		StringBuilder ids = new StringBuilder();
		// Starting at 1 skips the search cell. For example, ids 3 and 7 give "3,7", and a grid
		// with only the search cell gives an empty value.
		for (int i = 1; i < activity.materials.size(); i++) {
			// A comma goes before every id except the first.
			if (ids.length() > 0)
				ids.append(",");
			ids.append(activity.materials.get(i).getMaterialId());
		}
		Intent intent = new Intent(activity.context, SelectData.class);
		intent.putExtra("type", "2");
		intent.putExtra("value", ids.toString());
		activity.startActivity(intent);
		// The open animation is applied after SelectData is started.
		activity.openActivityAnim();
	}
}
