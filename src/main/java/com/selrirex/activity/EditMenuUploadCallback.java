/*
 * Collects the server paths that UploadService returns for EditMenu images. The cover image is
 * stored on its own, and step images are joined into a single string.
 */
package com.selrirex.activity;

import com.selrirex.utils.UploadService;

/**
 * Callback invoked by {@link UploadService} after each image upload.
 */
final class EditMenuUploadCallback implements UploadService.UploadListener {

    final EditMenu activity;

    EditMenuUploadCallback(EditMenu activity) {
        this.activity = activity;
    }

    @Override
    public final void onUploadResult(String serverPath, String stepIndex) {
        // A stepIndex of "1" marks the cover image. Its path replaces draftImagePath and is not
        // added to the step list.
        if (stepIndex.equals("1")) {
            activity.draftImagePath = serverPath;
            return;
        }

        // Paths are appended in the order the callbacks arrive. For example, step paths a then b
        // give "a", then "a<>b".
        if (activity.stepContents == null) {
            activity.stepContents = serverPath;
        } else {
            activity.stepContents = activity.stepContents + "<>" + serverPath;
        }
    }
}
