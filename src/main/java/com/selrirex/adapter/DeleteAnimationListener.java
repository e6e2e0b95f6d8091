/*
 * Completes a row deletion for AddMenuDeleteListener once the delete animation ends. It removes
 * the item, renumbers the default step labels, clears the adapter's bitmap cache and refreshes the
 * list; the start and repeat callbacks do nothing.
 */
package com.selrirex.adapter;

import android.view.animation.Animation;

final class DeleteAnimationListener implements Animation.AnimationListener {
	final AddMenuDeleteListener deleteListener;

	DeleteAnimationListener(AddMenuDeleteListener addmenudeletelistener) {
		deleteListener = addmenudeletelistener;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// Removal waits for the animation end so the row's animation plays before items shift. The
		// index is the one captured when the row was bound.
		deleteListener.adapter.menuItems.remove(deleteListener.position);
		// Labels containing "步骤" become "步骤" plus the new 1-based index; after removing index 0
		// from three items, the remaining two read "步骤1" and "步骤2".
		for (int i = 0; i < deleteListener.adapter.menuItems.size(); i++)
			if (deleteListener.adapter.menuItems.get(i).getState().contains("步骤"))
				deleteListener.adapter.menuItems.get(i).setState((new StringBuilder())
						.append("步骤").append(i + 1).toString());
		// The cache is keyed by Integer, and those keys no longer match the shifted indexes after
		// a removal.
		deleteListener.adapter.bitmapCache.clear();
		deleteListener.adapter.notifyDataSetChanged();
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
