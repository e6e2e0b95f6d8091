/*
 * Shows LabGroups' back-to-top button once the list's first visible item is at index 3 or later,
 * and hides it otherwise.
 */
package com.selrirex.activity;

import android.view.View;
import android.widget.AbsListView;

final class LabGroupsScrollListener implements AbsListView.OnScrollListener {
    private final LabGroups groups;

    LabGroupsScrollListener(LabGroups groups) {
        this.groups = groups;
    }

    @Override
    public void onScrollStateChanged(AbsListView arg0, int arg1) {
    }

    @Override
    public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
        // arg1 is the first visible position, so positions 0 to 2 keep the button gone and 3 shows
        // it.
        if (arg1 >= 3) {
            groups.takeMeFlyButton.setVisibility(View.VISIBLE);
        } else {
            groups.takeMeFlyButton.setVisibility(View.GONE);
        }
    }
}
