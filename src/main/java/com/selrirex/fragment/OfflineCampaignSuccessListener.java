/*
 * Handles the offline campaign list response. It parses the JSON text, maps the "data" field to
 * campaign beans, and then either replaces the list (page 1) or appends to it (later pages). The
 * batch size sets whether more pages are loaded. When the server reports a failure or parsing
 * throws, a later page is stepped back so that the same page can be requested again.
 */
package com.selrirex.fragment;

import android.view.View;

import com.selrirex.activity.MyApplication;
import com.selrirex.adapter.CampaignAdapter;
import com.selrirex.bean.CampaignBean;
import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

import org.json.JSONObject;

final class OfflineCampaignSuccessListener implements Response.Listener {
    final OfflineCampaignFragment host;

    OfflineCampaignSuccessListener(final OfflineCampaignFragment offlineCampaignFragment) {
        host = offlineCampaignFragment;
    }

    @Override
    public final void onResponse(final Object response) {
        // Response comes from a StringRequest, so it is always the raw body text.
        String result = (String) response;
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(result);
            // Any "result" other than "succ" takes the failure path and shows the server's
            // "resultDesc".
            if (jsonObject.getString("result").equals("succ")) {
                CampaignBean[] campaignArr = MyApplication.getMapper().readValue(jsonObject.getString("data"),
                        CampaignBean[].class);
                if (host.page == 1) {
                    // Removing the list from itself empties it, so a refresh replaces the old
                    // entries rather than adding to them.
                    host.campaigns.removeAll(host.campaigns);
                    if (campaignArr.length == 0) {
                        host.emptyText.setVisibility(View.VISIBLE);
                    } else {
                        host.emptyText.setVisibility(View.INVISIBLE);
                        for (CampaignBean bean : campaignArr) {
                            host.campaigns.add(bean);
                        }
                    }
                    // A new adapter is set on each first page, which also resets the list view's
                    // scroll position to the top.
                    host.adapter = new CampaignAdapter(host.context, host.campaigns);
                    host.listView.setAdapter(host.adapter);
                    host.refreshLayout.refreshFinish(0);
                } else {
                    for (CampaignBean bean : campaignArr) {
                        host.campaigns.add(bean);
                    }
                    host.adapter.notifyDataSetChanged();
                    host.listView.finishLoading();
                }
                // 作判断 有没有下一页
                if (campaignArr.length >= 10) {
                    host.listView.setAutoLoad(true);
                } else {
                    host.listView.setAutoLoad(false);
                }
            } else {
                ToastUtil.showToast(jsonObject.getString("resultDesc"));
                restoreLoadMore();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse or mapping error is handled like a server failure.
            restoreLoadMore();
        }
        // Called on every path, so a pull-to-refresh spinner ends even when page 1 fails.
        host.refreshLayout.refreshFinish(0);
    }

    private void restoreLoadMore() {
        // Page 1 is never lowered, which keeps the counter at 1 or more.
        if (host.page > 1) {
            host.page--;
            host.listView.finishLoading();
        }
    }
}
