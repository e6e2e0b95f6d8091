/*
 * VoidCallback for the campaign photo screen; onDone returns without any action, so the screen
 * stays as it is.
 */
package com.selrirex.activity;

import com.selrirex.callback.VoidCallback;

final class CampaignPicDialogDismissCallback implements VoidCallback {

	final CampaignPicDetails campaignPicDetails;
	
	CampaignPicDialogDismissCallback(CampaignPicDetails details) {
		this.campaignPicDetails=details;
	}
	
	@Override
	public void onDone() {

	}

}
