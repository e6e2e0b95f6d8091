/*
 * Opens CampaignDetails for a tapped campaign row, passing that row's activity id from the owner's
 * campaigns list and campaign type "0", then plays the owner's slide-in transition.
 */
package com.selrirex.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selrirex.activity.CampaignDetails;

final class CampaignItemClickListener
        implements AdapterView.OnItemClickListener {
    final OnlineCampaignFragment owner;

    CampaignItemClickListener(OnlineCampaignFragment activity) {
        owner = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int position,
                                  long id) {
        Intent intent = new Intent(owner.context, CampaignDetails.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // position indexes owner.campaigns directly, so list positions and list entries must stay
        // one-to-one, with no header rows.
        intent.putExtra("campaignId", owner.campaigns.get(position)
                .getActivityId());
        intent.putExtra("campaignType", "0");
        owner.startActivity(intent);
        owner.openActivityAnim();
    }
}
