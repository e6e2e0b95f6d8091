/*
 * Upload listener that stores the returned URL in the settings activity's headUrl field; the file
 * id argument is not used.
 */
package com.selrirex.activity;

import com.selrirex.utils.UploadService;

final class AvatarUploadCallback implements UploadService.UploadListener {

    final MySettingActivity activity;

    AvatarUploadCallback(MySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUploadResult(String url, String fileId) {
        activity.headUrl = url;
    }

}
