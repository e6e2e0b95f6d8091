/*
 * Shows a list of hot people to search, loaded only on pull-to-refresh. onRefresh requests the
 * list, HttpSucceed replaces the people and sets a fresh adapter, and a tapped row opens that
 * person's home screen. Auto-load is off, so there is a single page and no load-more.
 */
package com.selrirex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.selrirex.adapter.HotPeopleAdapter;
import com.selrirex.activity.FriendNewHome;
import com.selrirex.activity.MyApplication;
import com.selrirex.bean.hotSearchPeopleBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.net.UserApi;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.yufan.selrirex.R;

import java.util.ArrayList;
import java.util.List;

public final class SearchPeopleFragment extends BaseFragment implements AdapterView.OnItemClickListener, HttpCallback,
        PullToRefreshLayout.OnRefreshListener {
    private PullableListView listView;
    private PullToRefreshLayout refreshLayout;
    /**
     * Shared by the adapter and onItemClick, which indexes it directly by row position.
     */
    private List<hotSearchPeopleBean> people = new ArrayList<hotSearchPeopleBean>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_search_people, null, false);
        context = getActivity();
        listView = (PullableListView) view.findViewById(R.id.refresh_listview);
        refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
        refreshLayout.setOnRefreshListener(this);
        listView.setAutoLoad(false);
        listView.setOnItemClickListener(this);
        return view;
    }
    @Override
    public final <T> void HttpSucceed(int action, String result, T data) {
        refreshLayout.refreshFinish(0);
        // Cleared and refilled in place before the new adapter is attached, so a repeat refresh
        // shows only the latest reply.
        people.removeAll(people);
        hotSearchPeopleBean[] list = (hotSearchPeopleBean[]) data;
        for (hotSearchPeopleBean b : list) {
            people.add(b);
        }
        listView.setAdapter(new HotPeopleAdapter(context, people));
    }
    @Override
    public final void HttpFail(int action) {
        // A failure only closes the refresh header, and the rows from the last success stay on
        // screen.
        refreshLayout.refreshFinish(0);
    }
    @Override
    public final void onRefresh() {
        MyApplication.getPeopleApi();
        UserApi.hotSearchPeople(hotSearchPeopleBean[].class, this);
    }
    @Override
    public final void onItemClick(AdapterView<?> adapter, View arg1, int position, long arg3) {
        Intent i = new Intent(getActivity(), FriendNewHome.class);
        // If FriendNewHome is already running in the task, CLEAR_TOP finishes the activities above
        // it instead of stacking another copy.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("targetId", people.get(position).getPeopleId());
        startActivity(i);
        openActivityAnim();
    }
}
