/*
 * On any Volley error while deleting a campaign photo, it dismisses the loading indicator, leaves
 * the screen open and shows no message.
 */
package com.selrirex.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;

final class CampaignPicDeleteErrorListener implements Response.ErrorListener {

	final CampaignPicDetails campaignPicDetails;
	
	CampaignPicDeleteErrorListener(CampaignPicDetails details) {
		campaignPicDetails=details;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
				campaignPicDetails.loading.dismiss();
	}

}
