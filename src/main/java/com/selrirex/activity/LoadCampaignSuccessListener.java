/*
 * Handles the reply to the campaign load. It parses the JSON envelope, maps data into an
 * EditCampaignBean held on EditCampaign, and copies the title, text, dates, picture and layout
 * choice into the form. The dates are written back as millisecond strings, which the publish
 * requests later divide by 1000. offLine is set from the campaign type for the later save. Every
 * path ends by closing the loading dialog the activity opened before sending.
 */
package com.selrirex.activity;

import android.view.View;

import com.selrirex.bean.EditCampaignBean;
import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.util.Date;

import org.json.JSONObject;

/**
 * Keeps the EditCampaign whose fields and views it fills.
 */
final class LoadCampaignSuccessListener implements Response.Listener {

    /** The activity to encapsulate. */
    private final EditCampaign activity;

    /** Create a new listener. */
    LoadCampaignSuccessListener(final EditCampaign intentActivity) {
        activity = intentActivity;
    }

    /**
     * Fills the form from the server's copy of the campaign. A result other than "succ" only shows
     * resultDesc. An exception partway through leaves the form partly filled.
     */
    @Override
    public final void onResponse(final Object response) {
        // Volley's StringRequest delivers the body as a String.
        String responseStr = (String) response;
        try {
            JSONObject jason = new JSONObject(responseStr);
            // getString throws if result is missing, and the catch below then leaves the form
            // untouched.
            if (jason.getString("result").equals("succ")) {
                MyApplication.getInstance();
                // The data value is itself JSON text. A mapping error lands in the catch before
                // any view changes.
                activity.campaign = MyApplication.getMapper().readValue(jason.getString("data"), EditCampaignBean.class);
                // Load text content.
                activity.titleEdit.setText(activity.campaign.getTitle());
                activity.contentEdit.setText(activity.campaign.getActivecontent());
                // The server sends seconds, which are stored as milliseconds so Date can use them:
                // 1700000000 becomes 1700000000000. The save requests divide by 1000 again.
                activity.startDate = Long.parseLong(activity.campaign.getStartdate()) * 1000 + "";
                activity.endDate = Long.parseLong(activity.campaign.getEnddate()) * 1000 + "";
                // The millisecond strings just built are parsed back so the activity's dateFormat
                // can format them.
                activity.startDateText.setText(activity.dateFormat.format(new Date(Long.parseLong(activity.startDate))));
                activity.endDateText.setText(activity.dateFormat.format(new Date(Long.parseLong(activity.endDate))));
                // Load picture.
                activity.addPicButton.setVisibility(View.GONE);
                activity.picView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(activity.campaign.getToppic(), activity.picView);
                // campaignType "0" selects the online layout. offLine is set to match, so a later
                // upload publishes the same way.
                if(activity.campaignType.equals("0")) {
                    activity.offLine = "0";
                    activity.rightTitleText.setText("线上▼");
                    // Online campaigns hide both the tips section and the offline section.
                    activity.findViewById(R.id.addCampaign_layout_tips).setVisibility(View.GONE);
                    activity.findViewById(R.id.addCampaign_layout_offLine).setVisibility(View.GONE);
                } else {
                    // Offline campaigns hide the address button and show the offline fields,
                    // filled from the loaded campaign.
                    activity.findViewById(R.id.addCampaign_btn_address).setVisibility(View.GONE);
                    activity.offLine = "1";
                    activity.rightTitleText.setText("线下▼");
                    activity.findViewById(R.id.addCampaign_layout_tips).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.addCampaign_layout_offLine).setVisibility(View.VISIBLE);
                    // Times, people number and address are shown as the stored text, with no
                    // parsing.
                    activity.startTimeText.setText(activity.campaign.getStarttime());
                    activity.endTimeText.setText(activity.campaign.getEndtime());
                    activity.peopleNumEdit.setText(activity.campaign.getPeopleNum());
                    activity.addressEdit.setText(activity.campaign.getAddress());
                }
            } else {
                // Any result other than "succ" leaves campaign holding its earlier value.
                ToastUtil.showToast(jason.getString("resultDesc"));
            }
        } catch (Exception e) {
            // Parse, mapping and number errors are only logged. Steps done before the error stay
            // applied.
            e.printStackTrace();
        }
        // Runs after success, after failure and after any exception, so the loading dialog always
        // closes.
        activity.loading.dismiss();
    }

}
