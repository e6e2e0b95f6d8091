/*
 * When a load-more request for photo comments fails, it toasts the http_error string and ends the
 * list's loading state through finishLoading.
 */
package com.selrirex.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.yufan.selrirex.R;

final class CampaignPicCommentsErrorListener implements Response.ErrorListener {

	final CampaignPicDetails campaignPicDetails;
	
	CampaignPicCommentsErrorListener(CampaignPicDetails details) {
		campaignPicDetails=details;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		campaignPicDetails.Toast_Show(campaignPicDetails.context, campaignPicDetails.context.getResources().getString(R.string.http_error));
		campaignPicDetails.listView.finishLoading();
	}
	
}
