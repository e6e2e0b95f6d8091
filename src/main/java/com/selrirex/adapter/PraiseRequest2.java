package com.selrirex.adapter;

import com.selrirex.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class PraiseRequest2 extends com.selrirex.volley.v{
    final CampaignPicPagerAdapter adapter;
    final int position;

    PraiseRequest2(CampaignPicPagerAdapter adapter,String s,Response.b successListener,Response.a errorListener,int i) {
        super(1, s, successListener, errorListener);
        this.adapter = adapter;
        this.position = i;
    }

    /**
     * Sends only the picture id of the page this request was made for, read from picList when this
     * runs.
     */
    @Override
    protected final Map<String, String> a() throws com.selrirex.volley.a {
    	Map<String,String> params = new HashMap<String, String>();
        params.put("activityPicId", adapter.picList.get(position).getActivityPicId());
        return params;
    }
}
