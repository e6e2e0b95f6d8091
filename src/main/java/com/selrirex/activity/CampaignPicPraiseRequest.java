package com.selrirex.activity;

import com.selrirex.volley.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * Like toggle request. It sends no state, so the reply says whether the like was added or removed.
 */
final class CampaignPicPraiseRequest extends com.selrirex.volley.v {

	final CampaignPicDetails campaignPicDetails;
	
	CampaignPicPraiseRequest(CampaignPicDetails details,String url, Response.b listener, Response.a errorListener) {
		super(1, url, listener, errorListener);
		campaignPicDetails=details;
	}
	
	@Override
     protected Map<String, String> a() throws com.selrirex.volley.a {
             Map<String, String> params = new HashMap<String, String>();
             params.put("activityPicId",campaignPicDetails.campaignPicId);
             return params;
     }

}
