/*
 * Handles the joined campaign response. If the JSON envelope's result is "succ", its data string
 * is mapped to CampaignBean objects. On page 1 they replace the list, or the empty tip appears
 * when there are none; on later pages they are appended. A failure result or any exception rolls
 * back a load-more page, and the refresh animation is ended afterwards.
 */
package com.selrirex.fragment;

import android.view.View;

import com.selrirex.activity.MyApplication;
import com.selrirex.adapter.CampaignAdapter;
import com.selrirex.bean.CampaignBean;
import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

import org.json.JSONObject;

final class JoinedResponseListener implements Response.Listener {
    final JoinedCampaignFragment fragment;

    JoinedResponseListener(JoinedCampaignFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object response) {
        try {
            // The cast holds because StringRequest delivers a String. A malformed body, a missing
            // key or a mapping error throws and goes to the catch.
            JSONObject jSon = new JSONObject((String) response);
            if (jSon.getString("result").equals("succ")) {
                CampaignBean[] array = MyApplication.getMapper().readValue(jSon.getString("data"), CampaignBean[].class);
                if (fragment.page == 1) {
                    if (array.length == 0) {
                        fragment.listView.setAdapter(null);
                        fragment.emptyTip.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE hides the tip but keeps its layout space, unlike the GONE used
                        // by the not-joined list.
                        fragment.emptyTip.setVisibility(View.INVISIBLE);
                        // removeAll on the list itself empties it, so a refresh discards earlier
                        // pages before the new first page is added.
                        fragment.campaigns.removeAll(fragment.campaigns);
                        for (CampaignBean bean : array) {
                            fragment.campaigns.add(bean);
                        }
                        fragment.adapter = new CampaignAdapter(fragment.context, fragment.campaigns);
                        fragment.listView.setAdapter(fragment.adapter);
                    }
                    fragment.refreshLayout.refreshFinish(0);
                } else {
                    for (CampaignBean bean : array) {
                        fragment.campaigns.add(bean);
                    }
                    fragment.adapter.notifyDataSetChanged();
                    fragment.listView.finishLoading();
                }
                // A full page of 10 keeps auto-load on. For example, 7 items means the server has
                // no more, so auto-load is turned off.
                if (array.length >= 10) {
                    fragment.listView.setAutoLoad(true);
                } else {
                    fragment.listView.setAutoLoad(false);
                }
            } else {
                ToastUtil.showToast(jSon.getString("resultDesc"));
                restoreLoadMore();
            }
        } catch (Exception e) {
            e.printStackTrace();
            restoreLoadMore();
        }
        fragment.refreshLayout.refreshFinish(0);
    }

    /**
     * Rolls back only load-more pages. For example, page 4 returns to 3 and the footer stops
     * loading; at page 1 nothing is changed.
     */
    private void restoreLoadMore() {
        if (fragment.page > 1) {
            fragment.page--;
            fragment.listView.finishLoading();
        }
    }
}
