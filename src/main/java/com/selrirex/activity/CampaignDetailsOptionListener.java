/*
 * Maps a chosen option index to an action on the campaign details screen: index 1 joins the
 * campaign, and every other index is ignored.
 */
package com.selrirex.activity;

import com.selrirex.callback.IntCallback;

final class CampaignDetailsOptionListener implements IntCallback {

	final CampaignDetails campaignDetails;
	
	CampaignDetailsOptionListener(CampaignDetails campaignDetails) {
		this.campaignDetails = campaignDetails;
	}
	
	@Override
	public void onIndex(int index) {
		if (index==1) {
			campaignDetails.joinCampaign();
		}
	}

	
}
