/*
 * Error listener for posting a comment on a campaign photo; on any Volley error it only dismisses
 * the loading indicator and shows no message.
 */
package com.selrirex.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;

final class CampaignPicCommentErrorListener implements Response.ErrorListener {

	final CampaignPicDetails campaignPicDetails;
	
	CampaignPicCommentErrorListener(CampaignPicDetails details) {
		this.campaignPicDetails=details;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		campaignPicDetails.loading.dismiss();
	}

}
