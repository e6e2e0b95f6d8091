/*
 * Shows online campaigns in a pull-to-refresh list with paging. Its fields are package-visible so
 * that the listener and request classes built with this fragment can read and update them.
 * loadCampaigns queues one campaign-list request on the application's shared Volley queue, with
 * separate objects for the response and for errors.
 */
package com.selrirex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrirex.activity.MyApplication;
import com.selrirex.adapter.CampaignAdapter;
import com.selrirex.bean.CampaignBean;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.selrirex.utils.ACache;
import com.selrirex.utils.UrlsConfig;
import com.yufan.selrirex.R;

import java.util.ArrayList;
import java.util.List;

public final class OnlineCampaignFragment extends BaseFragment {
    /**
     * 1-based page counter, shared with the refresh, load-more and request objects constructed
     * with this fragment.
     */
    int page = 1;
    ACache cache;
    PullableListView listView;
    PullToRefreshLayout refreshLayout;
    /**
     * Starts empty on each view creation.
     */
    List<CampaignBean> campaigns;
    CampaignAdapter adapter;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.pulltorefreshlayout, null);
        context = getActivity();
        cache = ACache.get(context, "JSON");

        listView = (PullableListView) view.findViewById(R.id.refresh_listview);
        refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
        campaigns = new ArrayList<>();
        // Null divider removes the default line, so a setting of 1 only adds 1 px of empty space
        // between rows.
        listView.setDivider(null);
        listView.setDividerHeight(1);
        refreshLayout.setOnRefreshListener(new FriendRefreshListener(this));
        listView.setOnLoadListener(new FriendLoadMoreListener(this));
        listView.setOnItemClickListener(new CampaignItemClickListener(OnlineCampaignFragment.this));
        return view;
    }

    public final void loadCampaigns() {
        CampaignListRequest listRequest = new CampaignListRequest(OnlineCampaignFragment.this,
                UrlsConfig.URL_PUBLIC("getActivityList.asp"),
                new CampaignListResponseListener(OnlineCampaignFragment.this),
                new CampaignListErrorListener(OnlineCampaignFragment.this));
        // Request is only queued here; the response and error objects handle the reply on their
        // own.
        MyApplication.getRequestQueue().add(listRequest);
    }
}
