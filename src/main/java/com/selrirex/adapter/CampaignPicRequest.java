/*
 * POST request whose only form field is activityPicId, read from CampaignPicPagerAdapter.picList
 * at the given position when Volley builds the body.
 */
package com.selrirex.adapter;

import com.selrirex.bean.CampaignPicListBean;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class CampaignPicRequest extends StringRequest {
    final CampaignPicPagerAdapter adapter;
    final int position;

    CampaignPicRequest(CampaignPicPagerAdapter campaignPicPagerAdapter, String url, Response.Listener listener, Response.ErrorListener errorListener, int i) {
        // Method code 1 is Volley's POST, which is why getParams supplies the form body.
        super(1, url, listener, errorListener);
        this.adapter = campaignPicPagerAdapter;
        this.position = i;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> map = new HashMap<String, String>();
        map.put("activityPicId", ((CampaignPicListBean) this.adapter.picList.get(this.position)).getActivityPicId());
        return map;
    }
}
