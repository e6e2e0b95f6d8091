/*
 * Load-more handler for the photo comment list that queues a POST to getActivityPicComment.asp.
 * The request sends the last loaded discussID, and the response listener appends the next batch.
 */
package com.selrirex.activity;

import com.selrirex.pulltorefresh.PullableListView;
import com.selrirex.utils.UrlsConfig;

final class CampaignPicLoadMoreListener implements PullableListView.OnLoadListener {

	final CampaignPicDetails campaignPicDetails;
	
	CampaignPicLoadMoreListener(CampaignPicDetails details) {
		campaignPicDetails=details;
	}
	
	@Override
	public void loadMore() {
						//获取评论列表	--加载更多
		final String url = UrlsConfig.URL_PUBLIC("getActivityPicComment.asp");
		CampaignPicCommentsRequest stringRequest = new CampaignPicCommentsRequest(campaignPicDetails, url,
				new CampaignPicCommentsResponseListener(campaignPicDetails), new CampaignPicCommentsErrorListener(campaignPicDetails));
		MyApplication.getRequestQueue().add(stringRequest);

	}

}
