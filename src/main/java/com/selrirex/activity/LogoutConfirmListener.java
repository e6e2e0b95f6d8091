/*
 * On index 1 from the logout dialog, clears local login state and third-party sessions, then
 * returns to MainActivity. It removes the stored type, and the password for type "2". It wipes the
 * loginBean preferences, nulls the in-memory bean and removes the Sina Weibo and QQ accounts
 * through ShareSDK.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.content.SharedPreferences;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import com.selrirex.callback.IntCallback;

final class LogoutConfirmListener implements IntCallback {
    final SettingActivity settingActivity;

    LogoutConfirmListener(SettingActivity settingactivity) {
        settingActivity = settingactivity;
    }

    @Override
    public final void onIndex(int i) {
        if (i == 1) {
            // ShareSDK is initialised here, before getPlatform is used below.
            ShareSDK.initSDK(settingActivity.context);
            android.content.SharedPreferences.Editor editor = settingActivity.userConfig.edit();
            // The password is removed only for type "2". A missing type reads as "null" and keeps
            // any stored password.
            if (settingActivity.userConfig.getString("type", "null").equals("2")) {
                editor.remove("password");
            }
            editor.remove("type");
            editor.commit();
            SharedPreferences sharedpreferences = settingActivity.getSharedPreferences("loginBean", 0);
            android.content.SharedPreferences.Editor editor1 = sharedpreferences.edit();
            editor1.clear();
            editor1.commit();
            MyApplication.getInstance();
            MyApplication.loginBean = null;
            ShareSDK.getPlatform(settingActivity.context, SinaWeibo.NAME).removeAccount();
            ShareSDK.getPlatform(settingActivity.context, QQ.NAME).removeAccount();
            Intent intent = new Intent(settingActivity.context, MainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP closes the screens above MainActivity, settings included,
            // when MainActivity is already in the task.
            intent.addFlags(0x4000000);
            settingActivity.startActivity(intent);
            settingActivity.openActivityAnim();
            return;
        }
    }
}
