/*
 * Listener bound to an ArcMenu and one child view; its start, repeat and end callbacks have empty
 * bodies, so attaching it adds no behaviour to the animation.
 */
package com.selrirex.utils;

import android.view.View;
import android.view.animation.Animation;

/**
 * 子菜单的平移动画。关闭后的子项保持可见，停在菜单按钮处（fillAfter），这里不改动它们。
 */
final class MenuAnimationListener implements Animation.AnimationListener {

	final ArcMenu menu;
	final View child;

	MenuAnimationListener(ArcMenu menu, View child) {
		this.menu = menu;
		this.child = child;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}
}
