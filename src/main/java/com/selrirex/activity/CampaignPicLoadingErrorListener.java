/*
 * Error listener that only dismisses the campaign photo screen's loading indicator when a Volley
 * request fails, with no toast or retry.
 */
package com.selrirex.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;

final class CampaignPicLoadingErrorListener implements Response.ErrorListener {

	final CampaignPicDetails campaignPicDetails;
	
	CampaignPicLoadingErrorListener(CampaignPicDetails details) {
		campaignPicDetails=details;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
				campaignPicDetails.loading.dismiss();
	}

}
