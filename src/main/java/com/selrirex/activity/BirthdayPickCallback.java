/*
 * Takes a picked birthday as a string of epoch milliseconds, keeps the raw string in birthdayValue
 * and shows it in birthdayView as yyyy-MM-dd.
 */
package com.selrirex.activity;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.selrirex.callback.StringCallback;

final class BirthdayPickCallback implements StringCallback {

    final MySettingActivity activity;

    BirthdayPickCallback(MySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onString(String text) {
        // A null or empty pick leaves both the stored value and the view unchanged.
        if (text == null || text.equals("")) {
            return;
        }
        activity.birthdayValue = text;

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        activity.birthdayView
                .setText(format.format(new Date(Long.parseLong(activity.birthdayValue))));
    }

}
