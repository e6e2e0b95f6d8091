/*
 * Applies a campaign-list response to OnlineCampaignFragment. On "succ" it parses the data array,
 * then either replaces the list and the cache on page 1 or appends on later pages, and sets
 * auto-load from the row count. Server errors and parse errors both go through restoreLoadMore,
 * which undoes the page increment for a later page so the same page is requested next time.
 */
package com.selrirex.fragment;

import com.selrirex.activity.MyApplication;
import com.selrirex.adapter.CampaignAdapter;
import com.selrirex.bean.CampaignBean;
import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

import org.json.JSONObject;

final class CampaignListResponseListener
        implements Response.Listener {
    final OnlineCampaignFragment owner;

    CampaignListResponseListener(OnlineCampaignFragment activity) {
        owner = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String resultResponse = (String) response;
        CampaignBean[] data;
        try {
            JSONObject jObject = new JSONObject(resultResponse);
            // Any result other than "succ" shows resultDesc and steps a later page back.
            if (jObject.getString("result").equals("succ")) {
                data = MyApplication.getMapper().readValue(
                        jObject.getString("data"), CampaignBean[].class);
                if (owner.page == 1) {
                    // An empty first page clears the adapter and drops the cache, so the error
                    // listener has no stale list to fall back on afterwards.
                    if (data.length == 0) {
                        owner.listView.setAdapter(null);
                        owner.cache.remove("getActivityList");
                    } else {
                        owner.cache.remove("getActivityList");
                        owner.cache
                                .put("getActivityList",
                                        jObject.getString("data"));
                        owner.campaigns.removeAll(owner.campaigns);
                        for (CampaignBean bean : data) {
                            owner.campaigns.add(bean);
                        }
                        owner.adapter = new CampaignAdapter(owner.context,
                                owner.campaigns);
                        owner.listView.setAdapter(owner.adapter);
                    }
                    owner.refreshLayout.refreshFinish(0);
                } else {
                    for (CampaignBean bean : data) {
                        owner.campaigns.add(bean);
                    }
                    owner.adapter.notifyDataSetChanged();
                    owner.listView.finishLoading();
                }
                // A full page suggests more rows remain: 10 rows turns auto-load on, 7 rows turns
                // it off.
                if (data.length >= 10) {
                    owner.listView.setAutoLoad(true);
                } else {
                    owner.listView.setAutoLoad(false);
                }
            } else {
                ToastUtil.showToast(jObject.getString("resultDesc"));
                restoreLoadMore();
            }
        } catch (Exception e) {
            // Parse failures are logged and step a later page back; the refresh still finishes
            // below.
            e.printStackTrace();
            restoreLoadMore();
        }
        // This runs on every path, so the refresh indicator stops for later pages and after
        // failures too.
        owner.refreshLayout.refreshFinish(0);
    }

    /**
     * Only a page above 1 is stepped back, e.g. a failed page 3 returns to 2, and the load-more
     * footer is stopped; page 1 is left as it is.
     */
    private void restoreLoadMore() {
        if (owner.page > 1) {
            owner.page--;
            owner.listView.finishLoading();
        }
    }
}
