/*
 * Volley POST request that deletes a campaign photo, sending only the photo ID under the key
 * picid.
 */
package com.selrirex.activity;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class CampaignPicDeleteRequest extends com.android.volley.toolbox.StringRequest {

	final CampaignPicDetails campaignPicDetails;
	
	CampaignPicDeleteRequest(CampaignPicDetails details,String url, Response.Listener listener, Response.ErrorListener errorListener) {
		super(1, url, listener, errorListener);
		campaignPicDetails=details;
	}
	
	@Override
     protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
             Map<String, String> params = new HashMap<String, String>();
             // The ID is read from the details screen when the body is built, not stored at
             // construction.
             params.put("picid",campaignPicDetails.campaignPicId);
             return params;
     }

}
