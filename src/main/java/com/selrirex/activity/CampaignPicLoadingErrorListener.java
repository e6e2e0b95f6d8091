package com.selrirex.activity;

import com.selrirex.volley.Response;

/**
 * Only closes the loading dialog. No message is shown.
 */
final class CampaignPicLoadingErrorListener implements Response.a {

	final CampaignPicDetails campaignPicDetails;
	
	CampaignPicLoadingErrorListener(CampaignPicDetails details) {
		campaignPicDetails=details;
	}
	
	@Override
	public void a() {
				campaignPicDetails.loading.dismiss();
	}

}
