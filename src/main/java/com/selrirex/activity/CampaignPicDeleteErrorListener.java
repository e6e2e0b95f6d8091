package com.selrirex.activity;

import com.selrirex.volley.Response;

/**
 * A network failure only closes the loading dialog.
 */
final class CampaignPicDeleteErrorListener implements Response.a {

	final CampaignPicDetails campaignPicDetails;
	
	CampaignPicDeleteErrorListener(CampaignPicDetails details) {
		campaignPicDetails=details;
	}
	
	@Override
	public void a() {
				campaignPicDetails.loading.dismiss();
	}

}
