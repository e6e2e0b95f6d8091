/*
 * Shows a paged list of the accounts a given friend follows, with pull-to-refresh and load-more.
 * newInstance stores the friend id in the arguments, and onCreateView reads it and wires the
 * refresh, load and click listeners. loadAttention asks the people API for page pageIndex, with
 * this fragment as the HttpCallback. HttpSucceed replaces the list on page 1 or appends on later
 * pages. HttpFail either shows the empty tip or steps pageIndex back, so pageIndex must be set
 * before each call to loadAttention.
 */
package com.selrirex.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selrirex.activity.MyApplication;
import com.selrirex.adapter.MyAttentionAdapter;
import com.selrirex.bean.MainMyAttentionBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.selrirex.utils.ScreenUtils;
import com.yufan.selrirex.R;

import java.util.ArrayList;

/**
 * @ClassName: FriendAttentionFragment
 * @Description: 他的关注列表
 */
public final class FriendAttentionFragment extends BaseFragment implements
        HttpCallback {
    private PullToRefreshLayout refreshLayout;
    private PullableListView listView;
    private TextView emptyTips;
    private String friendId;
    private MyAttentionAdapter adapter;
    /**
     * pageIndex用来标识页码
     */
    int pageIndex = 1;
    ArrayList<MainMyAttentionBean> attentionList;

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container, Bundle savedInstanceState) {
        view = inflater
                .inflate(R.layout.pulltorefreshlayout, null, true);
        context = getActivity();
        // getArguments() is null unless arguments were set as newInstance does, so creating the
        // fragment any other way would fail here.
        friendId = getArguments().getString("friendId");

        emptyTips = (TextView) view.findViewById(R.id.refreshtv_nodatatips);
        listView = (PullableListView) view.findViewById(R.id.refresh_listview);
        refreshLayout = (PullToRefreshLayout) view
                .findViewById(R.id.refresh_view);
        refreshLayout
                .setOnRefreshListener(new FragmentRefreshListener(this));
        listView.setOnLoadListener(new PagedLoadListener(this));

        emptyTips.setText("这是一位安静的知食分子,\n相信总有一天他能让你感受到美食的奇迹~");
        // Places the tip a quarter of the screen width down, e.g. 180 px on a screen 720 px wide.
        int pTop = ScreenUtils.getScreenWidth((Activity) context) / 4;
        // The cast holds only while emptyTips's parent in pulltorefreshlayout is a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) emptyTips
                .getLayoutParams();
        params.topMargin = pTop;
        emptyTips.setLayoutParams(params);

        attentionList = new ArrayList<MainMyAttentionBean>();

        listView.setOnItemClickListener(new FriendAttentionClickListener(this));

        return view;
    }

    /**
     * Stores the given string as the "friendId" argument that onCreateView reads back.
     */
    public static Fragment newInstance(String campaignType) {
        FriendAttentionFragment f = new FriendAttentionFragment();

        Bundle args = new Bundle();
        args.putString("friendId", campaignType);
        f.setArguments(args);

        return f;
    }

    /**
     * 加载关注列表
     */
    public final void loadAttention() {
        // The result comes back through HttpSucceed or HttpFail on this fragment and is decoded as
        // MainMyAttentionBean[].
        MyApplication.getPeopleApi().getMyAttention(
                friendId, pageIndex, MainMyAttentionBean[].class,
                this);
    }

    @Override
    public final <T> void HttpSucceed(int responseCode, String resultResponse,
                                      T response) {

        // This cast matches the array class passed in loadAttention.
        MainMyAttentionBean[] list = (MainMyAttentionBean[]) response;
        // Page 1 replaces the rows and rebuilds the adapter; an empty first page shows the tip and
        // clears the old rows.
        if (pageIndex == 1) {
            if (list.length == 0) {
                emptyTips.setVisibility(View.VISIBLE);
                attentionList.removeAll(attentionList);
                adapter = new MyAttentionAdapter(context, attentionList);
                listView.setAdapter(adapter);
            } else {
                emptyTips.setVisibility(View.GONE);
                attentionList.removeAll(attentionList);
                for (MainMyAttentionBean bean : list) {
                    attentionList.add(bean);
                }
                adapter = new MyAttentionAdapter(context, attentionList);
                listView.setAdapter(adapter);
            }
            refreshLayout.refreshFinish(0);
        } else {
            for (MainMyAttentionBean bean : list) {
                attentionList.add(bean);
            }
            adapter.notifyDataSetChanged();
            listView.finishLoading();
        }
        // A page of at least 10 rows turns auto-load on for the next page; 4 rows, for example,
        // turns it off.
        if (list.length >= 10) {
            listView.setAutoLoad(true);
        } else {
            listView.setAutoLoad(false);
        }
    }

    @Override
    public final void HttpFail(int responseCode) {
        // A failed first page keeps any existing rows but shows the empty tip. A failed later page
        // undoes the increment, e.g. 3 back to 2, so the same page is requested next.
        if (pageIndex == 1) {
            emptyTips.setVisibility(View.VISIBLE);
            refreshLayout.refreshFinish(0);
        } else {
            pageIndex--;
            listView.finishLoading();
        }
    }
}
