/*
 * Page listener for the ThemGroups pager; only the settled page matters, so the scroll callbacks
 * are empty.
 */
package com.selrirex.activity;

import android.support.v4.view.ViewPager;

/**
 * Keeps the three tab buttons in step with the pager when the user swipes.
 */
final class ThemGroupsPageListener implements ViewPager.OnPageChangeListener {

    /**
     * Activity whose three tab buttons are checked.
     */
    final ThemGroups groups;

    ThemGroupsPageListener(ThemGroups groups) {
        this.groups = groups;
    }

    /**
     * Partial drags between pages change nothing.
     */
    @Override
    public final void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public final void onPageSelected(int index) {
        // Pages 0 to 2 check their tab button; any other index leaves the tabs unchanged.
        switch (index) {
            case 0:
                groups.tabButton1.setChecked(true);
                break;
            case 1:
                groups.tabButton2.setChecked(true);
                break;
            case 2:
                groups.tabButton3.setChecked(true);
                break;
            default:
                break;
        }
    }

    /**
     * Idle, dragging and settling states are all ignored.
     */
    @Override
    public final void onPageScrollStateChanged(int i) {

    }

}
