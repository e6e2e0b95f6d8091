/*
 * Picker callback for the settings screen. The chosen key is stored in nowHomeValue and the
 * display message goes into nowHomeView; the pair's value and an empty pick are not used.
 */
package com.selrirex.activity;

import com.selrirex.callback.MessageCallback;

final class SettingTextCallbackOne implements MessageCallback {

    final MySettingActivity activity;

    SettingTextCallbackOne(MySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessagePair(String key, String value) {
        activity.nowHomeValue = key;
    }

    @Override
    public void onMessage(String message) {
        activity.nowHomeView.setText(message);
    }

    @Override
    public void onEmpty() {
    }

}
