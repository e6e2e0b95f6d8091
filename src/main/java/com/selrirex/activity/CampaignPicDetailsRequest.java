package com.selrirex.activity;

import com.selrirex.volley.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests one campaign picture's details, keyed by campaignPicId.
 */
final class CampaignPicDetailsRequest extends com.selrirex.volley.v 
{
	
	final CampaignPicDetails campaignPicDetails ;
	
	CampaignPicDetailsRequest(CampaignPicDetails aDetails,String url, Response.b listener, Response.a errorListener)
	{
		super(1, url, listener, errorListener);
		this.campaignPicDetails=aDetails;
	}
	
	 @Override
     protected Map<String, String> a() throws com.selrirex.volley.a {
             Map<String, String> params = new HashMap<String, String>();
             // Read when the map is built, so campaignPicId must already be set.
             params.put("activityPicId",campaignPicDetails.campaignPicId);
             return params;
     }

}
