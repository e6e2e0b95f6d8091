/*
 * Opens CampaignDetails for a tapped joined campaign, passing its activity id and picture type as
 * the campaignId and campaignType extras. No item here goes to an edit screen.
 */
package com.selrirex.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selrirex.activity.CampaignDetails;

final class JoinedItemClickListener implements AdapterView.OnItemClickListener {
    final JoinedCampaignFragment fragment;

    JoinedItemClickListener(JoinedCampaignFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.context, CampaignDetails.class);
        // If CampaignDetails is already in the task, the activities above it are cleared instead
        // of a new copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("campaignId", fragment.campaigns.get(position).getActivityId());
        intent.putExtra("campaignType", fragment.campaigns.get(position).getActivityPicType());
        fragment.startActivity(intent);
        fragment.openActivityAnim();
    }
}
