/*
 * Done callback given a CampaignDetails instance at construction, so onDone reaches back into that
 * same screen.
 */
package com.selrirex.activity;

import com.selrirex.callback.VoidCallback;

/**
 * Reloads the campaign details whenever this callback fires.
 */
final class CampaignDetailsPicLoginCallback implements VoidCallback {

	final CampaignDetails campaignDetails;
	
	CampaignDetailsPicLoginCallback(CampaignDetails campaignDetails) {
		this.campaignDetails = campaignDetails;
	}
	
	@Override
	public void onDone() {
		campaignDetails.loadDetails();
	}

	
}
