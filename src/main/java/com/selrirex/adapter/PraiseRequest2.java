/*
 * POST that sends, as activityPicId, the id of the picture at the given pager position, so the
 * server can toggle the current user's praise.
 */
package com.selrirex.adapter;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class PraiseRequest2 extends com.android.volley.toolbox.StringRequest{
    final CampaignPicPagerAdapter adapter;
    final int position;

    PraiseRequest2(CampaignPicPagerAdapter adapter,String s,Response.Listener successListener,Response.ErrorListener errorListener,int i) {
        // Method 1 is Volley's Request.Method.POST.
        super(1, s, successListener, errorListener);
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    protected final Map<String, String> getParams() throws com.android.volley.AuthFailureError {
    	Map<String,String> params = new HashMap<String, String>();
        // Read from picList when Volley builds the body, not when the request is created.
        params.put("activityPicId", adapter.picList.get(position).getActivityPicId());
        return params;
    }
}
