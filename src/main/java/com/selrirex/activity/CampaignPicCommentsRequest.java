package com.selrirex.activity;

import com.selrirex.volley.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests the next page of comments for this picture.
 */
final class CampaignPicCommentsRequest extends com.selrirex.volley.v {

	final CampaignPicDetails campaignPicDetails;
	
	CampaignPicCommentsRequest(CampaignPicDetails details,String url, Response.b listener, Response.a errorListener) {
		super(1, url, listener, errorListener);
		campaignPicDetails=details;
	}
	
	@Override
     protected Map<String, String> a() throws com.selrirex.volley.a {
             Map<String, String> params = new HashMap<String, String>();
             params.put("activityPicId",campaignPicDetails.campaignPicId);
             // At least one comment must be loaded. The last one's discussID tells the server
             // where to continue.
             params.put("discussID", campaignPicDetails.comments.get(campaignPicDetails.comments.size()-1).getDiscussID());
             return params;
     }

}
