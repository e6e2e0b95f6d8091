/*
 * When a message with arg1 0 arrives, shows the bitmap held by an AddCampaignPic screen and then
 * closes its loading dialog.
 */
package com.selrirex.activity;

import android.os.Handler;
import android.os.Message;

final class CampaignPicHandler extends Handler {

    final AddCampaignPic pic;

    CampaignPicHandler(AddCampaignPic pic) {
        this.pic = pic;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.arg1) {
            case 0:
                // A null bitmap leaves both the view and the dialog unchanged. The dialog is
                // dismissed only if it is still showing.
                if (pic.bitmap != null) {
                    pic.picView.setImageBitmap(pic.bitmap);
                    if (pic.loading.isShowing()) {
                        pic.loading.dismiss();
                    }
                }
                break;
            default:
                break;
        }
    }

}
