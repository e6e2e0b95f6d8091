/*
 * Opens the detail screen for a tapped offline campaign. The tapped position is mapped to that
 * campaign's activity ID in the host's list.
 */
package com.selrirex.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selrirex.activity.CampaignDetails;

final class CampaignItemClickListener3 implements AdapterView.OnItemClickListener {
    final OfflineCampaignFragment host;

    CampaignItemClickListener3(final OfflineCampaignFragment f) {
        host = f;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(host.context, CampaignDetails.class);
        // 特殊标记
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Position indexes straight into host.campaigns, so this list must stay in the same order
        // as the adapter's rows.
        intent.putExtra("campaignId", host.campaigns.get(position).getActivityId());

        // 活动类型
        intent.putExtra("campaignType", "1");

        host.startActivity(intent);
        host.openActivityAnim();
    }
}
