/*
 * Keeps MyOrder's tabs in step with its pager. Page 0 highlights tab 0, and pages 1 to 3 highlight
 * tabs 2 to 4, so tab 1 is never chosen by paging.
 */
package com.selrirex.activity;

import android.support.v4.view.ViewPager;

final class OrderPageChangeListener implements ViewPager.OnPageChangeListener {

    final MyOrder order;

    OrderPageChangeListener(MyOrder order) {
        this.order = order;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int index) {
        // Swiping to page 2, for example, calls highlightTab(3); any page above 3 changes nothing.
        switch (index) {
            case 0:
                order.highlightTab(0);
                break;
            case 1:
                order.highlightTab(2);
                break;
            case 2:
                order.highlightTab(3);
                break;
            case 3:
                order.highlightTab(4);
                break;
            default:
                break;
        }
    }

}
