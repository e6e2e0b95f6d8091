/*
 * Main-thread side of cache clearing. CacheClearThread posts a message with arg1 1 when it is
 * done, and this handler then dismisses the settings loading dialog and shows the cache-removed
 * toast.
 */
package com.selrirex.activity;

import android.os.Handler;
import android.os.Message;

import com.yufan.selrirex.R;

final class CacheClearHandler extends Handler {
    final SettingActivity settingActivity;

    CacheClearHandler(SettingActivity settingactivity) {
        settingActivity = settingactivity;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        // Messages with any other arg1 are ignored.
        if (message.arg1 == 1) {
            settingActivity.loading.dismiss();
            settingActivity.Toast_Show(settingActivity.context, settingActivity.context.getResources().getString(R.string.tips_RemoveCache));
        }
    }
}
