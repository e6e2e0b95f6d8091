/*
 * Forwards the comment text and target user ID from a two-string callback, unchanged, to
 * publishComment on the campaign photo screen.
 */
package com.selrirex.activity;

import com.selrirex.callback.StringPairCallback;

final class CampaignPicDialogSubmitListener implements StringPairCallback {

	final CampaignPicDetails campaignPicDetails;
	
	CampaignPicDialogSubmitListener(CampaignPicDetails details) {
		this.campaignPicDetails=details;
	}
	
	@Override
	public void onPair(String text, String toId) {
		campaignPicDetails.publishComment(text,toId);
	}

}
