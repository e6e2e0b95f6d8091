/*
 * Opens a campaign from the not-joined list. An item whose isCheck is exactly "0" goes to
 * EditCampaign; every other item goes to CampaignDetails, including one whose isCheck is null.
 */
package com.selrirex.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selrirex.activity.CampaignDetails;
import com.selrirex.activity.EditCampaign;

final class CampaignItemClickListener2 implements AdapterView.OnItemClickListener {
    final NotJoinedCampaignFragment fragment;

    CampaignItemClickListener2(NotJoinedCampaignFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The null test runs first, so equals is never called on null. For example, isCheck "1" or
        // null falls through to the details branch.
        if (fragment.campaigns.get(position).getIsCheck() != null && fragment.campaigns.get(position).getIsCheck().equals("0")) {
            Intent editIntent = new Intent(fragment.context, EditCampaign.class);
            // With FLAG_ACTIVITY_CLEAR_TOP, if the target activity is already in the task, the
            // activities above it are cleared instead of a new copy being stacked.
            editIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Both branches pass the same two extras from the clicked bean. position indexes
            // campaigns directly, so the adapter must show that list in the same order.
            editIntent.putExtra("campaignId", fragment.campaigns.get(position).getActivityId());
            editIntent.putExtra("campaignType", fragment.campaigns.get(position).getActivityPicType());
            fragment.startActivity(editIntent);
            fragment.openActivityAnim();
        } else {
            Intent detailsIntent = new Intent(fragment.context, CampaignDetails.class);
            detailsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            detailsIntent.putExtra("campaignId", fragment.campaigns.get(position).getActivityId());
            detailsIntent.putExtra("campaignType", fragment.campaigns.get(position).getActivityPicType());
            fragment.startActivity(detailsIntent);
            fragment.openActivityAnim();
        }
    }
}
