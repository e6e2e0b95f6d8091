/*
 * Handles a failed campaign-list request for OnlineCampaignFragment. It always ends the
 * pull-to-refresh. For page 1 it rebuilds the list from the JSON cached under "getActivityList".
 * The response listener writes that entry only for a non-empty first page, so the fallback has
 * data only after such a page has succeeded.
 */
package com.selrirex.fragment;

import com.android.volley.VolleyError;
import com.selrirex.activity.MyApplication;
import com.selrirex.adapter.CampaignAdapter;
import com.selrirex.bean.CampaignBean;
import com.android.volley.Response;

final class CampaignListErrorListener implements Response.ErrorListener {
    final OnlineCampaignFragment owner;

    CampaignListErrorListener(OnlineCampaignFragment activity) {
        owner = activity;
    }

    // 请求失败时改用缓存的活动列表
    @Override
    public final void onErrorResponse(VolleyError error) {
        if (owner.refreshLayout != null) {
            owner.refreshLayout.refreshFinish(0);
        }
        // A failed later page steps back and ends loading; only page 1 falls back to the cache.
        if (owner.page > 1) {
            owner.page--;
            owner.listView.finishLoading();
            return;
        }
        CampaignBean[] data;
        try {
            data = MyApplication.getMapper().readValue(
                    owner.cache.getAsString("getActivityList"),
                    CampaignBean[].class);
            // removeAll on the list itself empties it, and the cached beans then refill the same
            // list the new adapter is given.
            owner.campaigns.removeAll(owner.campaigns);
            for (CampaignBean bean : data) {
                owner.campaigns.add(bean);
            }
            owner.adapter = new CampaignAdapter(owner.context, owner.campaigns);
            owner.listView.setAdapter(owner.adapter);
            owner.listView.setAutoLoad(false);
        } catch (Exception e1) {
            // Whenever reading or parsing the cached data throws, auto-load is still turned off,
            // so no further page is requested.
            owner.listView.setAutoLoad(false);
        }
    }
}
