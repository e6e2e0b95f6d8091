package com.selrirex.adapter;

import com.selrirex.bean.CampaignPicListBean;
import com.selrirex.volley.AuthFailureError;
import com.selrirex.volley.Response;
import com.selrirex.volley.v;

import java.util.HashMap;
import java.util.Map;

/**
 * Detail fetch for the picture at position; the map holds only its activityPicId, read from
 * picList when the map is built.
 */
final class CampaignPicRequest extends v {
    final CampaignPicPagerAdapter adapter;
    final int position;

    CampaignPicRequest(CampaignPicPagerAdapter campaignPicPagerAdapter, String url, Response.Listener listener, Response.ErrorListener errorListener, int i) {
        super(1, url, listener, errorListener);
        this.adapter = campaignPicPagerAdapter;
        this.position = i;
    }

    @Override
    protected Map<String, String> a() throws AuthFailureError {
        Map<String, String> map = new HashMap<String, String>();
        map.put("activityPicId", ((CampaignPicListBean) this.adapter.picList.get(this.position)).getActivityPicId());
        return map;
    }
}
