/*
 * Swaps a section's arrow icon on expand and collapse, using the arrow views that
 * ClassifyExpandableAdapter stores in its views map by section.
 */
package com.selrirex.adapter;

import com.nhaarman.listviewanimations.itemmanipulation.ExpandCollapseListener;
import com.yufan.selrirex.R;

final class ClassifyExpandListener implements ExpandCollapseListener {
	final ClassifyExpandableAdapter adapter;

	ClassifyExpandListener(ClassifyExpandableAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onItemExpanded(int position) {
		// Skips an arrow that has been reused for another section: one stored under 2 but retagged
		// 5 fails equals(2).
		if (adapter.views.get(position).getTag().equals(position)) {
			adapter.views.get(position).setBackgroundResource(
					R.drawable.icon_close_gray);
		}
	}

	@Override
	public final void onItemCollapsed(int position) {
		if (adapter.views.get(position).getTag().equals(position)) {
			adapter.views.get(position).setBackgroundResource(
					R.drawable.icon_open_gray);
		}
	}

	@Override
	public final void onItemMyCollapsed(int position) {
		// Only stops the animation and leaves the icon as it is.
		adapter.views.get(position).clearAnimation();
	}

}
