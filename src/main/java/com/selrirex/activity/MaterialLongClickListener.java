/*
 * Marks a long-pressed material in SelectActivity for deletion. MaterialItemClickListener removes
 * it on a later tap.
 */
package com.selrirex.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * A long press marks a material for deletion; the fixed search cell cannot be deleted.
 */
final class MaterialLongClickListener implements AdapterView.OnItemLongClickListener {
	final SelectActivity activity;

	MaterialLongClickListener(SelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		if (position != 0) {
			// selectIndex records the most recently marked position.
			activity.selectIndex = position;
			activity.materials.get(position).setIsDelete(true);
			activity.adapter.notifyDataSetChanged();
		}
		// Returning true consumes the long press, so no item click follows it, even on the search
		// cell.
		return true;
	}
}
