/*
 * Opens LabDetialsNews for the tapped lab with its labId extra, then plays the open animation;
 * arg2 indexes groups.labs, so rows and entries must line up one to one.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class LabGroupsItemClickListener implements AdapterView.OnItemClickListener {
    private final LabGroups groups;

    LabGroupsItemClickListener(LabGroups groups) {
        this.groups = groups;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        groups.startActivity(new Intent(groups.context, LabDetialsNews.class)
                .putExtra("labId", groups.labs.get(arg2).getLabId()));
        groups.openActivityAnim();
    }
}
