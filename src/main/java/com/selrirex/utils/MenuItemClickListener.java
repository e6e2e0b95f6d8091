/*
 * Handles a tap on one ArcMenu item. It turns the center button back from 135 to 0 degrees if the
 * menu is open, reports the child to the menu's listener, animates the item and toggles the menu
 * status.
 */
package com.selrirex.utils;

import android.view.View;

final class MenuItemClickListener implements View.OnClickListener {

	/** 父控件 */
	private final ArcMenu menu;

	/** 子控件 */
	private final View child;
	private final int position;

	MenuItemClickListener(ArcMenu Menu, View child, int position) {
		this.menu = Menu;
		this.child = child;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		if (ArcMenu.Status.OPEN == menu.status) {
			ArcMenu.rotateView(menu.centerButton, 135.0f, 0.0f);
		}

		if (menu.listener != null) {
			menu.listener.onItemClick2(child);
		}

		// The status toggles last, so the check above sees the state from before the tap.
		ArcMenu.animateItemClick(menu, position - 1);
		menu.changeStatus();
	}
}
