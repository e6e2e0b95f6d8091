/*
 * Volley POST request that publishes a comment on a campaign photo. The form body holds the photo
 * ID read from the details screen, the comment content and, only for replies, the target user ID.
 */
package com.selrirex.activity;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class CampaignPicCommentRequest extends com.android.volley.toolbox.StringRequest {

	final CampaignPicDetails campaignPicDetails;
	final String content;
	final String toId;
	
	CampaignPicCommentRequest(CampaignPicDetails details,String url, Response.Listener listener, Response.ErrorListener errorListener,String content2,String id) {
		super(1, url, listener, errorListener);
		campaignPicDetails=details;
		this.content=content2;
		this.toId=id;
	}
	
	@Override
     protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
             Map<String, String> params = new HashMap<String, String>();
             params.put("activityPicId",campaignPicDetails.campaignPicId);
             params.put("content", content);
             // A null toId leaves the toid key out of the body entirely, which makes a top-level
             // comment.
             if (toId!=null) {		//回复某人
            	 params.put("toid", toId);
			}
             return params;
     }

}
