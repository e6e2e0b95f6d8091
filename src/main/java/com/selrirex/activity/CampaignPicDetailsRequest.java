/*
 * Volley POST request for the full details of a campaign photo, sending the photo ID as
 * activityPicId; pull-to-refresh sends this same request.
 */
package com.selrirex.activity;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class CampaignPicDetailsRequest extends com.android.volley.toolbox.StringRequest 
{
	
	final CampaignPicDetails campaignPicDetails ;
	
	CampaignPicDetailsRequest(CampaignPicDetails aDetails,String url, Response.Listener listener, Response.ErrorListener errorListener)
	{
		super(1, url, listener, errorListener);
		this.campaignPicDetails=aDetails;
	}
	
	 @Override
     protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
             Map<String, String> params = new HashMap<String, String>();
             params.put("activityPicId",campaignPicDetails.campaignPicId);
             return params;
     }

}
