/*
 * POST that sends, as the form field picid, the id of the picture at the given pager position.
 */
package com.selrirex.adapter;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class DeletePicRequest extends com.android.volley.toolbox.StringRequest{
	final CampaignPicPagerAdapter adapter;
    final int position;

    DeletePicRequest(CampaignPicPagerAdapter adapter,String s,Response.Listener successListener,Response.ErrorListener errorListener,int i) {
        // Method 1 is Volley's Request.Method.POST.
        super(1, s, successListener, errorListener);
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    protected final Map<String,String> getParams() throws com.android.volley.AuthFailureError {
    	Map<String,String> hashMap = new HashMap<String, String>();
        // Read when Volley builds the body, so it takes picList's entry at that moment.
        hashMap.put("picid", adapter.picList.get(position).getActivityPicId());
        return hashMap;
    }
}
