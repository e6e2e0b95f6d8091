/*
 * Takes the server path of the uploaded works image and immediately submits the work. The
 * stepIndex argument is ignored.
 */
package com.selrirex.activity;

import com.selrirex.utils.UploadService;

/**
 * Invoked by {@link UploadService} when the works image upload completes.
 */
final class WorksUploadCallback implements UploadService.UploadListener {

    final EditWorks activity;

    WorksUploadCallback(EditWorks activity) {
        this.activity = activity;
    }

    @Override
    public final void onUploadResult(String serverPath, String stepIndex) {
        // picUrl is assigned first, so it already holds the new server path when pushWork runs.
        activity.picUrl = serverPath;
        activity.pushWork();
    }
}
