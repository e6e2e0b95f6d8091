/*
 * VoidCallback that reloads the campaign details when it is signalled, by calling loadDetails on
 * the owning screen.
 */
package com.selrirex.activity;

import com.selrirex.callback.VoidCallback;

final class CampaignDetailsReloadCallback implements VoidCallback {

	final CampaignDetails campaignDetails;
	
	CampaignDetailsReloadCallback(CampaignDetails campaignDetails) {
		this.campaignDetails = campaignDetails;
	}
	
	@Override
	public void onDone() {
		campaignDetails.loadDetails();
	}
	
}
