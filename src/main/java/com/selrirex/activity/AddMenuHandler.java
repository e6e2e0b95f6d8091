/*
 * Routes messages posted to an AddMenu screen by their what code. Code 291 moves on to the next
 * step, code 292 shows an upload-failure toast and closes the loading dialog, and other codes are
 * ignored.
 */
package com.selrirex.activity;

import android.os.Handler;
import android.os.Message;

final class AddMenuHandler extends Handler {

    final AddMenu menu;

    AddMenuHandler(AddMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 291:
                menu.continueStep();
                break;
            case 292:
                menu.Toast_Show(menu.context, "上传图片失败了,请重试！");
                menu.loading.dismiss();
                break;
            default:
                break;
        }
    }

}
