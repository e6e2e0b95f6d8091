/*
 * Handles taps on LabGroups' ArcMenu items by their string tag: tag "0" opens PushLab with labType
 * "1", and tag "1" opens MyLabActivity. Both need a logged-in user and show a login dialog
 * otherwise.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.view.View;

import com.selrirex.dialog.LoginDialog;
import com.selrirex.utils.ArcMenu;

final class LabGroupsMenuListener implements ArcMenu.OnItemClickListener {

    private final LabGroups groups;

    LabGroupsMenuListener(LabGroups groups) {
        this.groups = groups;
    }

    @Override
    public void onItemClick2(View view) {
        // getTag is compared with String values, so a tag other than "0" or "1" does nothing, and
        // a null tag throws.
        if (view.getTag().equals("0")) {
            if (MyApplication.getLoginBean().getUserID() != null) {
                groups.startActivity(new Intent(groups.context,
                        PushLab.class).putExtra("labType", "1"));
                groups.openActivityAnim();
            } else
                new LoginDialog(groups.context, new LabGroupsLoginDismissListener(this)).show();
        } else if (view.getTag().equals("1")) {
            if (MyApplication.getLoginBean().getUserID() != null) {
                groups.Start_Activity(groups.context, MyLabActivity.class);
            } else {
                new LoginDialog(groups.context, new LabGroupsLoginCancelListener(this)).show();
            }
        }
    }
}
