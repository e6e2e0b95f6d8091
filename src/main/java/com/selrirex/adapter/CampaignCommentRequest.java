/*
 * POST request that adds a comment to the picture at the given position in
 * CampaignPicPagerAdapter.picList. getParams reads the picture id from that list when Volley
 * builds the body, so the list must still hold that picture at that index when the request runs.
 */
package com.selrirex.adapter;

import com.selrirex.bean.CampaignPicListBean;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class CampaignCommentRequest extends StringRequest {
    final CampaignPicPagerAdapter adapter;
    final int position;
    final String content;
    final String toId;

    CampaignCommentRequest(CampaignPicPagerAdapter campaignPicPagerAdapter, String url, Response.Listener listener, Response.ErrorListener errorListener, int i, String content, String toId) {
        // Method code 1 is Volley's POST.
        super(1, url, listener, errorListener);
        this.adapter = campaignPicPagerAdapter;
        this.position = i;
        this.content = content;
        this.toId = toId;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> map = new HashMap<String, String>();
        map.put("activityPicId", ((CampaignPicListBean) this.adapter.picList.get(this.position)).getActivityPicId());
        map.put("content", this.content);
        // With a null toId the toid key is left out of the body entirely.
        if (this.toId != null) {
            map.put("toid", this.toId);
        }
        return map;
    }
}
