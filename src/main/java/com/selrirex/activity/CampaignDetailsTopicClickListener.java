/*
 * Opens the topic detail screen for a tapped topic row and passes that topic's ID as the labId
 * extra.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class CampaignDetailsTopicClickListener implements AdapterView.OnItemClickListener {

	final CampaignDetails campaignDetails;
	
	CampaignDetailsTopicClickListener(CampaignDetails campaignDetails) {
		this.campaignDetails = campaignDetails;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(campaignDetails.context, LabDetialsNews.class);
    	// FLAG_ACTIVITY_CLEAR_TOP brings an existing LabDetialsNews in the task to the front and
    	// closes the activities above it, instead of stacking a second copy.
    	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	// position indexes getActivityTopic() directly, so row 0 maps to the first topic.
    	intent.putExtra("labId", campaignDetails.details.getActivityTopic().get(position).getTopicID());
		campaignDetails.startActivity(intent);
		campaignDetails.openActivityAnim();
	}
	
}
