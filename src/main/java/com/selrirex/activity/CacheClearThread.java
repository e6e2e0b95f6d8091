/*
 * Clears cached data on a background thread. It empties the image loader's disk and memory caches,
 * then the "menu" and "works" ACache stores. It then signals CacheClearHandler with arg1 1, so the
 * UI update runs on the handler's thread.
 */
package com.selrirex.activity;

import android.os.Message;

import com.selrirex.utils.ACache;
import com.selrirex.utils.FileUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

final class CacheClearThread extends Thread {
    final SettingActivity settingActivity;

    CacheClearThread(SettingActivity settingactivity) {
        settingActivity = settingactivity;
    }

    @Override
    public final void run() {
        ImageLoader.getInstance().clearDiskCache();
        ImageLoader.getInstance().clearMemoryCache();
        // When an SD card is present it clears the caches under the app's external folder,
        // otherwise the ones tied to the app context.
        if (FileUtils.isHaveSd()) {
            ACache.get(FileUtils.getYufanFile("menu")).clear();
            ACache.get(FileUtils.getYufanFile("works")).clear();
        } else {
            ACache.get(settingActivity.context, "menu").clear();
            ACache.get(settingActivity.context, "works").clear();
        }
        Message message = settingActivity.handler.obtainMessage();
        message.arg1 = 1;
        message.sendToTarget();
    }
}
