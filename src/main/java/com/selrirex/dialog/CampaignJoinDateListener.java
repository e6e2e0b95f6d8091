/*
 * Stores the date dialog's millisecond string as the join dialog's chosen time and shows it in the
 * date text as month-day in the default time zone.
 */
package com.selrirex.dialog;

import com.selrirex.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

final class CampaignJoinDateListener implements StringCallback {
    final CampaignJoinDialog owner;

    CampaignJoinDateListener(CampaignJoinDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onString(String s) {
        owner.selectedTime = s;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");
        owner.dateText.setText(simpleDateFormat.format(new Date(Long.parseLong(s))));
    }
}
