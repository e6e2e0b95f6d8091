/*
 * Picker callback for the settings screen. The chosen key is stored in professionValue and the
 * display message goes into professionView; the pair's value argument and an empty pick change
 * nothing.
 */
package com.selrirex.activity;

import com.selrirex.callback.MessageCallback;

final class SettingTextCallbackThree implements MessageCallback {

    final MySettingActivity activity;

    SettingTextCallbackThree(MySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessagePair(String key, String value) {
        activity.professionValue = key;
    }

    @Override
    public void onMessage(String message) {
        activity.professionView.setText(message);
    }

    @Override
    public void onEmpty() {
    }

}
