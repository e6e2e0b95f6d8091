/*
 * Runs after the delete confirmation choice. Index 1 shows the loading indicator and queues a POST
 * to delactivityPic.asp, whose listeners both dismiss that indicator; other indices do nothing.
 */
package com.selrirex.activity;

import com.selrirex.callback.IntCallback;
import com.selrirex.utils.UrlsConfig;

final class CampaignPicDeleteConfirmListener implements IntCallback {

	final CampaignPicDetails campaignPicDetails;
	
	CampaignPicDeleteConfirmListener(CampaignPicDetails details) {
		this.campaignPicDetails=details;
	}
	
	@Override
	public void onIndex(int index) {
					if (index==1) {
					campaignPicDetails.loading.show();
					final String url = UrlsConfig.URL_PUBLIC("delactivityPic.asp");
					CampaignPicDeleteRequest stringRequest = new CampaignPicDeleteRequest(campaignPicDetails, url,
							new CampaignPicDeleteResponseListener(campaignPicDetails), new CampaignPicDeleteErrorListener(campaignPicDetails));

					MyApplication.getRequestQueue().add(stringRequest);
				}
	}

}
