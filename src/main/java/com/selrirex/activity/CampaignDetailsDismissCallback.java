package com.selrirex.activity;

import com.selrirex.callback.VoidCallback;

/**
 * Reloads the campaign details whenever this callback fires.
 */
final class CampaignDetailsDismissCallback implements VoidCallback {

	final CampaignDetails campaignDetails;
	
	CampaignDetailsDismissCallback(CampaignDetails campaignDetails) {
		this.campaignDetails = campaignDetails;
	}
	
	@Override
	public void onDone() {
		campaignDetails.loadDetails();
	}

	
}
