/*
 * Pull-to-refresh handler for the campaign photo screen that queues a new POST to
 * getActivityPicDetails.asp. Its response listener rebuilds the whole comment list and ends the
 * refresh.
 */
package com.selrirex.activity;

import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.utils.UrlsConfig;

final class CampaignPicDetailsRefreshListener implements PullToRefreshLayout.OnRefreshListener {

	final CampaignPicDetails campaignPicDetails;

	CampaignPicDetailsRefreshListener(CampaignPicDetails campaignPicDetails) {
		this.campaignPicDetails = campaignPicDetails;
	}

	@Override
	public void onRefresh() {
		final String url = UrlsConfig.URL_PUBLIC("getActivityPicDetails.asp");
		CampaignPicDetailsRequest stringRequest = new CampaignPicDetailsRequest(campaignPicDetails,
				url, new CampaignPicDetailsResponseListener(campaignPicDetails),
				new CampaignPicDetailsErrorListener(campaignPicDetails));

		MyApplication.getRequestQueue().add(stringRequest);
	}

}
