package com.selrirex.activity;

import com.selrirex.volley.Response;

/**
 * A posting failure only closes the loading dialog.
 */
final class CampaignPicCommentErrorListener implements Response.a {

	final CampaignPicDetails campaignPicDetails;
	
	CampaignPicCommentErrorListener(CampaignPicDetails details) {
		this.campaignPicDetails=details;
	}
	
	@Override
	public void a() {
		campaignPicDetails.loading.dismiss();
	}

}
