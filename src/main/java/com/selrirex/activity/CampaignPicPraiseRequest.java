/*
 * Volley POST request that toggles the current user's like on a campaign photo, sending only the
 * photo ID; the reply says whether the like was added or cancelled.
 */
package com.selrirex.activity;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class CampaignPicPraiseRequest extends com.android.volley.toolbox.StringRequest {

	final CampaignPicDetails campaignPicDetails;
	
	CampaignPicPraiseRequest(CampaignPicDetails details,String url, Response.Listener listener, Response.ErrorListener errorListener) {
		super(1, url, listener, errorListener);
		campaignPicDetails=details;
	}
	
	@Override
     protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
             Map<String, String> params = new HashMap<String, String>();
             params.put("activityPicId",campaignPicDetails.campaignPicId);
             return params;
     }

}
