/*
 * Click handler that smoothly scrolls the LabGroups list back to position 0 with no offset from
 * the top.
 */
package com.selrirex.activity;

import android.view.View;

final class LabGroupsScrollToTopListener implements View.OnClickListener {
    private final LabGroups groups;

    LabGroupsScrollToTopListener(LabGroups groups) {
        this.groups = groups;
    }

    @Override
    public void onClick(View arg0) {
        groups.listView.smoothScrollToPositionFromTop(0, 0);
    }
}
