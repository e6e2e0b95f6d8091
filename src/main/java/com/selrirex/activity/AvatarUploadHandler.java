/*
 * Handler for the settings activity that branches on msg.what: 291 calls pushData, and 292
 * dismisses the loading dialog and shows a failure toast. Any other code falls through the switch
 * and does nothing.
 */
package com.selrirex.activity;

import android.os.Handler;
import android.os.Message;

final class AvatarUploadHandler extends Handler {

    final MySettingActivity activity;

    AvatarUploadHandler(MySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 291:
                activity.pushData();
                break;
            case 292:
                // avatar upload failed
                activity.loading.dismiss();
                activity.Toast_Show(activity.context, "头像上传失败了！");
                break;
        }
    }

}
