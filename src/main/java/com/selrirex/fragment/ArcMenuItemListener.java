/*
 * Handles taps on the campaign screen's arc menu. The item tagged "0" opens the create-campaign
 * screen and the item tagged "1" opens the user's own campaigns, each only when the login bean
 * holds a user ID. Otherwise a login dialog is shown with a callback that keeps this listener.
 * Activities start through the host fragment, which then plays its opening animation.
 */
package com.selrirex.fragment;

import android.content.Intent;
import android.view.View;

import com.selrirex.activity.AddCampaign;
import com.selrirex.activity.MyApplication;
import com.selrirex.activity.MyCampaign;
import com.selrirex.dialog.LoginDialog;
import com.selrirex.utils.ArcMenu;

final class ArcMenuItemListener implements ArcMenu.OnItemClickListener {
    final CampaignMainFragment host;

    ArcMenuItemListener(CampaignMainFragment fragment) {
        host = fragment;
    }

    @Override
    public final void onItemClick2(View view) {
        // Tags are compared as strings, so each item view needs a non-null tag; any tag other than
        // "0" or "1" does nothing.
        if (view.getTag().equals("0")) {
            if (MyApplication.getLoginBean().getUserID() != null) {
                host.startActivity(new Intent(host.context, AddCampaign.class));
                host.openActivityAnim();
            } else {
                // 开启登录界面 跳转或者dialog
                LoginDialog loginDialog = new LoginDialog(host.context, new CreateCampaignLoginCallback(this));
                loginDialog.show();
            }
        } else if (view.getTag().equals("1")) {
            if (MyApplication.getLoginBean().getUserID() != null) {
                host.startActivity(new Intent(host.context, MyCampaign.class));
                host.openActivityAnim();
            } else {
                // 开启登录界面 跳转或者dialog
                LoginDialog loginDialog = new LoginDialog(host.context, new MyCampaignLoginCallback(this));
                loginDialog.show();
            }
        }
    }
}
