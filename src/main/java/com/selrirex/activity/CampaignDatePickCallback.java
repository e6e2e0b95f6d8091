/*
 * Stores a picked date string, holding epoch milliseconds, as the campaign's startDate and shows
 * it in startDateText as month-day, such as 03-15.
 */
package com.selrirex.activity;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.selrirex.callback.StringCallback;

final class CampaignDatePickCallback implements StringCallback {

    final AddCampaign campaign;

    CampaignDatePickCallback(AddCampaign campaign) {
        this.campaign = campaign;
    }

    @Override
    public void onString(String text) {
        campaign.startDate = text;
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");
        // text must parse as a decimal long, or Long.parseLong throws NumberFormatException.
        campaign.startDateText.setText(dateFormat.format(new Date(Long.parseLong(campaign.startDate))));
    }

}
