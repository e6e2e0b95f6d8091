/*
 * VoidCallback for the campaign details screen whose onDone returns without any action, so the
 * signal changes nothing.
 */
package com.selrirex.activity;

import com.selrirex.callback.VoidCallback;

final class CampaignDetailsNoopCallback implements VoidCallback {

	final CampaignDetails campaignDetails;
	
	CampaignDetailsNoopCallback(CampaignDetails campaignDetails) {
		this.campaignDetails = campaignDetails;
	}
	
	@Override
	public void onDone() {

	}

}
