/*
 * POST asking for more comments on one picture. It sends the picture's id and the discussion id of
 * the last comment the page holds.
 */
package com.selrirex.adapter;

import com.selrirex.bean.CampaignPicDetailsCommentBean;
import com.selrirex.bean.CampaignPicListBean;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class LoadMoreCommentsRequest extends com.android.volley.toolbox.StringRequest {
    final CampaignPicPagerAdapter adapter;
    final int position;
    final List comments;

    LoadMoreCommentsRequest(CampaignPicPagerAdapter adapter,String s,Response.Listener successListener,Response.ErrorListener errorListener,int i,List comments) {
        // Method 1 is Volley's Request.Method.POST.
        super(1, s, successListener, errorListener);
        this.adapter = adapter;
        this.position = i;
        this.comments = comments;
    }

    @Override
    protected final Map<String, String> getParams() throws com.android.volley.AuthFailureError {
        Map<String, String> params = new HashMap<String, String>();
        params.put("activityPicId", ((CampaignPicListBean)adapter.picList.get(position)).getActivityPicId());
        // -1 + size is the last index: with 20 comments it reads index 19. The list is read when
        // the body is built, so it must hold at least one comment by then, or get throws
        // IndexOutOfBoundsException.
        params.put("discussID", ((CampaignPicDetailsCommentBean) comments.get(-1 + comments.size())).getDiscussID());
        return params;
    }
}
