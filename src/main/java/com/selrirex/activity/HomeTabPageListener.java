/*
 * Keeps FriendNewHome's three tab buttons in step with its ViewPager by checking the tab that
 * matches each newly selected page; the two scroll callbacks are left empty.
 */
package com.selrirex.activity;

import android.support.v4.view.ViewPager;

final class HomeTabPageListener implements ViewPager.OnPageChangeListener {
    private final FriendNewHome home;

    HomeTabPageListener(FriendNewHome home) {
        this.home = home;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // Pages 0, 1 and 2 map to the dynamic, attention and fans tabs; any other page index
        // leaves every tab as it is.
        switch (arg0) {
            case 0:
                home.dynamicTab.setChecked(true);
                break;
            case 1:
                home.attentionTab.setChecked(true);
                break;
            case 2:
                home.fansTab.setChecked(true);
                break;
        }

    }
}
