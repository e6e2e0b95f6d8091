/*
 * Picker callback for the settings screen. The chosen key is stored in homeValue and the display
 * message goes into homeView; the pair's value argument and an empty pick change nothing.
 */
package com.selrirex.activity;

import com.selrirex.callback.MessageCallback;

final class SettingTextCallbackTwo implements MessageCallback {

    final MySettingActivity activity;

    SettingTextCallbackTwo(MySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessagePair(String key, String value) {
        activity.homeValue = key;
    }

    @Override
    public void onMessage(String message) {
        activity.homeView.setText(message);
    }

    @Override
    public void onEmpty() {
    }

}
