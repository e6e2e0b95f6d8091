/*
 * Passes the name, mobile and code from a three-string callback unchanged, in that order, to
 * joinWithInfo on the campaign details screen.
 */
package com.selrirex.activity;

import com.selrirex.callback.TripleStringCallback;

final class CampaignDetailsShareListener implements TripleStringCallback {

	final CampaignDetails campaignDetails;
	
	CampaignDetailsShareListener(CampaignDetails campaignDetails) {
		this.campaignDetails = campaignDetails;
	}
	
	@Override
	public void onResult(String name, String mobile, String code) {
		campaignDetails.joinWithInfo(name, mobile, code);
	}
	
}
