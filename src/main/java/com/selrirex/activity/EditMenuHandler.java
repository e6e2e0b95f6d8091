/*
 * Main-thread handler of the menu editor that turns upload outcomes into the next UI step.
 */
package com.selrirex.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Receive all the messages from asynchronous process for image upload
 */
final class EditMenuHandler extends Handler {

    final EditMenu activity;

    EditMenuHandler(EditMenu activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        // On 291, continueStep runs and the loading dialog stays open. On 292, a failure toast
        // shows and the dialog is dismissed. Any other value is ignored.
        switch (message.what) {
            case 291:
                activity.continueStep();
                break;
            case 292:
                activity.Toast_Show(activity.context, "上传图片失败了,请重试！");
                activity.loading.dismiss();
                break;
            default:
                break;
        }
    }
}
