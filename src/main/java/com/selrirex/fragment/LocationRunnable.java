/*
 * getLocationOnScreen fills the array as [x, y], and only y is kept, so the horizontal position
 * plays no part in the tab offsets.
 */
package com.selrirex.fragment;

/**
 * Runs after layout: keeps the collect button's screen top in scrollY, the reference the tab
 * clicks measure their offset from.
 */
final class LocationRunnable implements Runnable {
	final FriendHomeCollect fragment;

	LocationRunnable(FriendHomeCollect fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		int[] location = new int[2];
		fragment.collectButton.getLocationOnScreen(location);
		fragment.scrollY = location[1];
	}
}
