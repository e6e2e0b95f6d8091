package com.selrirex.activity;

import com.selrirex.volley.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * Delete request for the current picture.
 */
final class CampaignPicDeleteRequest extends com.selrirex.volley.v {

	final CampaignPicDetails campaignPicDetails;
	
	CampaignPicDeleteRequest(CampaignPicDetails details,String url, Response.b listener, Response.a errorListener) {
		super(1, url, listener, errorListener);
		campaignPicDetails=details;
	}
	
	@Override
     protected Map<String, String> a() throws com.selrirex.volley.a {
             Map<String, String> params = new HashMap<String, String>();
             // This endpoint takes the id as "picid", not the "activityPicId" the other requests
             // use.
             params.put("picid",campaignPicDetails.campaignPicId);
             return params;
     }

}
