/*
 * Volley POST request for the next batch of photo comments, sending the photo ID and the discussID
 * of the last comment already in the list.
 */
package com.selrirex.activity;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class CampaignPicCommentsRequest extends com.android.volley.toolbox.StringRequest {

	final CampaignPicDetails campaignPicDetails;
	
	CampaignPicCommentsRequest(CampaignPicDetails details,String url, Response.Listener listener, Response.ErrorListener errorListener) {
		super(1, url, listener, errorListener);
		campaignPicDetails=details;
	}
	
	@Override
     protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
             Map<String, String> params = new HashMap<String, String>();
             params.put("activityPicId",campaignPicDetails.campaignPicId);
             // The last entry is read at send time, so the list must hold at least one comment;
             // the response listener appends the returned items after it.
             params.put("discussID", campaignPicDetails.comments.get(campaignPicDetails.comments.size()-1).getDiscussID());
             return params;
     }

}
