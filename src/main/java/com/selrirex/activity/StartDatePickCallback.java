/*
 * Validates and applies a picked campaign start date. If an end date exists and the start is
 * later, it toasts, clears startDateText and keeps the old startDate; otherwise it stores the date
 * and shows it as MM-dd.
 */
package com.selrirex.activity;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.selrirex.callback.StringCallback;

final class StartDatePickCallback implements StringCallback {

    final AddCampaign campaign;

    StartDatePickCallback(AddCampaign campaign) {
        this.campaign = campaign;
    }

    @Override
    public void onString(String text) {
        if (campaign.endDate != null) {
            // Both values are epoch-millisecond strings, so a start equal to the end is accepted.
            if (Long.parseLong(text) > Long.parseLong(campaign.endDate)) {
                campaign.Toast_Show(campaign.context, "开始时间有误，请重新选择~");
                campaign.startDateText.setText("");
                return;
            }
        }
        campaign.startDate = text;
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat(
                "MM-dd");
        campaign.startDateText.setText(dateFormat.format(new Date(Long
                .parseLong(campaign.startDate))));
    }

}
