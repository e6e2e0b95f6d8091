/*
 * VoidCallback for the campaign photo screen whose onDone takes no action, so the signal leaves
 * the screen unchanged.
 */
package com.selrirex.activity;

import com.selrirex.callback.VoidCallback;

final class CampaignPicDialogCloseCallback implements VoidCallback {

	final CampaignPicDetails campaignPicDetails;
	
	CampaignPicDialogCloseCallback(CampaignPicDetails details) {
		this.campaignPicDetails=details;
	}
	
	@Override
	public void onDone() {
		
	}

}
