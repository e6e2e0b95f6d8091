/*
 * VoidCallback whose onDone calls loadDetails again, so the campaign details screen fetches its
 * data anew.
 */
package com.selrirex.activity;

import com.selrirex.callback.VoidCallback;

final class CampaignDetailsRetryCallback implements VoidCallback {

	final CampaignDetails campaignDetails;
	
	CampaignDetailsRetryCallback(CampaignDetails ctx) {
		this.campaignDetails = ctx;
	}
		
	@Override
	public void onDone() {
		campaignDetails.loadDetails();
	}

	
}
