/*
 * Retry listener for the HTTP retry dialog that calls loadDetails, so a retry fetches the campaign
 * details again from the start.
 */
package com.selrirex.activity;

import com.selrirex.dialog.HttpRetryDialog;

final class CampaignDetailsRefreshCallback implements HttpRetryDialog.RetryListener {

	final CampaignDetails campaignDetails;
	
	CampaignDetailsRefreshCallback(CampaignDetails campaignDetails) {
		this.campaignDetails = campaignDetails;
	}
	
	@Override
	public void onRetry() {
		campaignDetails.loadDetails();
	}
	
}
