/*
 * Handles taps on the offline list's empty-state hint. A logged-in user is taken straight to the
 * create-campaign screen; otherwise a login dialog is shown.
 */
package com.selrirex.fragment;

import android.content.Intent;
import android.view.View;

import com.selrirex.activity.AddCampaign;
import com.selrirex.activity.MyApplication;
import com.selrirex.dialog.LoginDialog;

final class CreateCampaignClickListener implements View.OnClickListener {
    final OfflineCampaignFragment host;

    CreateCampaignClickListener(final OfflineCampaignFragment f) {
        host = f;
    }

    @Override
    public final void onClick(View view) {
        // Login is judged only by a non-null user ID on the application's login bean, the same
        // test the arc menu uses.
        if (MyApplication.getLoginBean().getUserID() != null) {
            host.startActivity(new Intent(host.context, AddCampaign.class));
            host.openActivityAnim();
        } else {
            // 开启登录界面 跳转或者dialog
            LoginDialog loginDialog = new LoginDialog(host.context, new CreateCampaignLoginCallbackV(CreateCampaignClickListener.this));
            loginDialog.show();
        }
    }
}
