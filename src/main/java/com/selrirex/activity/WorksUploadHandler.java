/*
 * Receives upload status messages for EditWorks on the thread whose looper was current when the
 * handler was created, and reacts only to the upload-failure code.
 */
package com.selrirex.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Receive all the messages from asynchronous process for image upload
 */
final class WorksUploadHandler extends Handler {

    final EditWorks activity;

    WorksUploadHandler(EditWorks activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        // Only what 292 is handled: it hides the loading indicator and asks the user to retry.
        // Every other message code is ignored.
        switch (message.what) {
            case 292:
                activity.loading.dismiss();
                activity.Toast_Show(activity.context, "上传图片失败了,请重试！");
                break;
            default:
                break;
        }
    }
}
