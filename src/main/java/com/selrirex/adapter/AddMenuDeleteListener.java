/*
 * Handles a tap on a step row's delete button in CachedAddMenuAdapter. If only one step is left it
 * shows a toast; otherwise it plays the delete animation on the row. The removal itself is left to
 * DeleteAnimationListener, which reads this object's adapter and position when the animation ends.
 */
package com.selrirex.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.yufan.selrirex.R;

final class AddMenuDeleteListener implements View.OnClickListener {
	final CachedAddMenuAdapter adapter;
	final CachedAddMenuAdapter.ViewHolder holder;
	final int position;

	AddMenuDeleteListener(CachedAddMenuAdapter cachedaddmenuadapter,
			CachedAddMenuAdapter.ViewHolder viewholder, int i) {
		adapter = cachedaddmenuadapter;
		holder = viewholder;
		position = i;
	}

	@Override
	public final void onClick(View view) {
		// This guard keeps the delete button from ever emptying the list, so at least one step
		// always remains.
		if (adapter.menuItems.size() == 1) {
			Toast.makeText(adapter.context, "最少需要一个步骤！", 0).show();
		} else {
			Animation animation = AnimationUtils.loadAnimation(adapter.context,
					R.anim.list_delete);
			holder.menuLayout.startAnimation(animation);
			// The row's menuLayout is animated, not the whole row, and the list changes only in
			// the end callback.
			animation.setAnimationListener(new DeleteAnimationListener(this));
		}
	}
}
