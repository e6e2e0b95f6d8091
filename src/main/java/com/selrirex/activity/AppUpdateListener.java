/*
 * Reacts to the Umeng update check by status code. Code 0 shows Umeng's update dialog with the
 * response, 1 toasts the no-update string, and 2 and 3 show fixed short toasts. Any other code
 * does nothing.
 */
package com.selrirex.activity;

import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.yufan.selrirex.R;

final class AppUpdateListener implements UmengUpdateListener {
    final SettingActivity settingActivity;

    AppUpdateListener(SettingActivity settingactivity) {
        settingActivity = settingactivity;
    }

    @Override
    public final void onUpdateReturned(int i, UpdateResponse updateResponse) {
        // The default branch is written first but only catches codes outside 0 to 3, because the
        // order of cases in a switch doesn't affect matching.
        switch (i) {
            default:
                return;
            case 0:
                UmengUpdateAgent.showUpdateDialog(settingActivity.context, updateResponse);
                return;
            case 1:
                settingActivity.Toast_Show(settingActivity.context, settingActivity.context.getResources().getString(R.string.tips_noUpdata));
                return;
            case 2:
                Toast.makeText(settingActivity.context, "\u6CA1\u6709wifi\u8FDE\u63A5\uFF0C \u53EA\u5728wifi\u4E0B\u66F4\u65B0", Toast.LENGTH_SHORT).show();
                return;
            case 3:
                Toast.makeText(settingActivity.context, "\u68C0\u6D4B\u8D85\u65F6", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
