/*
 * Records uploaded picture URLs on AddMenu. Type 1 replaces accomplishPic, and any other type is
 * appended to stepPics with a <> separator, so a and then b gives a<>b.
 */
package com.selrirex.activity;

import com.selrirex.utils.UploadService;

final class UploadResultListener implements UploadService.UploadListener {

    final AddMenu menu;

    UploadResultListener(AddMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onUploadResult(String url, String type) {
        if (type.equals("1")) {
            menu.accomplishPic = url;
        } else {
            if (menu.stepPics == null) {
                menu.stepPics = url;
            } else {
                menu.stepPics = menu.stepPics + "<>" + url;
            }
        }
    }

}
