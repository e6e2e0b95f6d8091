/*
 * Finishes a row deletion once its animation ends: it removes the entry at the
 * DeleteClickListener's position, renumbers the step entries and refreshes the list.
 */
package com.selrirex.adapter;

import android.view.animation.Animation;

import com.selrirex.bean.AddMenuBean;

final class RemoveItemAnimationListener implements Animation.AnimationListener {
	final DeleteClickListener adapter;

	RemoveItemAnimationListener(DeleteClickListener paramDeleteClickListener) {
		this.adapter = paramDeleteClickListener;
	}

	public final void onAnimationEnd(Animation animation) {
		adapter.adapter.menuItems.remove(adapter.position);
		int i = 0;
		// Each remaining entry whose state contains '步骤' (step) is renamed '步骤' + (index + 1), so
		// removing the second of three steps leaves 步骤1 and 步骤2.
		while (i < adapter.adapter.menuItems.size()) {
			if (((AddMenuBean) adapter.adapter.menuItems.get(i)).getState().contains("步骤"))
				((AddMenuBean) adapter.adapter.menuItems.get(i)).setState(new StringBuffer()
						.append("步骤").append(1 + i).toString());
			i++;
		}
		adapter.adapter.notifyDataSetChanged();
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationStart(Animation animation) {
	}
}
