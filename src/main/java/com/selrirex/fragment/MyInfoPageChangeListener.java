/*
 * Keeps MyInfoFragment's four radio buttons in step with the pager: selecting page 0 to 3 checks
 * the matching button. Other indices and scroll events change nothing.
 */
package com.selrirex.fragment;

import android.support.v4.view.ViewPager;

final class MyInfoPageChangeListener implements ViewPager.OnPageChangeListener {

	final MyInfoFragment fragment;

	public final void onPageScrollStateChanged(int i) {
		
	}

	public final void onPageScrolled(int i, float f, int j) {

	}

	/**
	 * Works in the opposite direction to MyInfoFragment.onClick, which moves the pager when a
	 * button is tapped.
	 */
	public final void onPageSelected(int i) {
		switch (i) {
		default:
			break;

		case 0:
			fragment.menuButton.setChecked(true);
			break;

		case 1:
			fragment.worksButton.setChecked(true);
			break;

		case 2:
			fragment.collectButton.setChecked(true);
			break;

		case 3:
			fragment.eatListButton.setChecked(true);
			break;

		}
	}

	MyInfoPageChangeListener(MyInfoFragment myInfoFragment) {
		fragment = myInfoFragment;
	}
}
