/*
 * Shows the signed-in user's followed people as a paged pull-to-refresh list. Pull-to-refresh sets
 * pageIndex to 1 and load-more increments it, each through a small listener class, and both then
 * call loadAttentions. The server reply comes back to HttpSucceed or HttpFail. Those methods
 * branch on pageIndex to either rebuild the list or append to it. The attentions list is shared
 * with the click listener, which reads rows by position.
 */
package com.selrirex.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selrirex.adapter.MyAttentionAdapter2;
import com.selrirex.activity.MyApplication;
import com.selrirex.bean.MainMyAttentionBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.net.UserApi;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.selrirex.utils.ScreenUtils;
import com.yufan.selrirex.R;

import java.util.ArrayList;

public final class AttentionListFragment extends BaseFragment implements HttpCallback {
    private PullableListView listView;
    private MyAttentionAdapter2 adapter;
    private PullToRefreshLayout refreshLayout;
    private TextView emptyTipsView;
    /**
     * A 1-based page number read when each request is sent. The listeners change it before
     * loading, and HttpFail steps it back after a failed later page.
     */
    int pageIndex = 1;
    /**
     * The adapter is given this same list object, so the list is cleared and refilled in place
     * rather than replaced.
     */
    ArrayList<MainMyAttentionBean> attentions = new ArrayList<MainMyAttentionBean>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.pulltorefreshlayout, null);
        context = getActivity();
        listView = (PullableListView) view.findViewById(R.id.refresh_listview);
        refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
        emptyTipsView = (TextView) view.findViewById(R.id.refreshtv_nodatatips);
        listView.setDivider(context.getResources().getDrawable(R.color.line));
        listView.setDividerHeight(1);
        emptyTipsView.setText("有很多知食分子做菜很棒的呦,快去关注吧~");
        FrameLayout.LayoutParams emptyTipsParams = (FrameLayout.LayoutParams)emptyTipsView.getLayoutParams();
        // Pushes the empty tip down by a quarter of the screen width. The cast requires the tip's
        // parent in the layout to be a FrameLayout.
        emptyTipsParams.topMargin = ScreenUtils.getScreenWidth((Activity)context) / 4;
        emptyTipsView.setLayoutParams(emptyTipsParams);
        refreshLayout.setOnRefreshListener(new AttentionRefreshListener(this));
        listView.setOnLoadListener(new AttentionLoadListener(this));
        listView.setOnItemClickListener(new AttentionListClickListener(this));
        return view;
    }

    public final void loadAttentions() {
        MyApplication.getPeopleApi();
        // The reply for this page is delivered to this fragment's HttpSucceed or HttpFail.
        UserApi.getMyAttention(MyApplication.getLoginBean().getUserID(), pageIndex, MainMyAttentionBean[].class, this);
    }

    @Override
    public final <T> void HttpSucceed(int action, String result, T data) {
        MainMyAttentionBean[] attentionArrays = (MainMyAttentionBean[]) data;
        // Page 1 is a refresh. The old rows are dropped and a new adapter is built even for an
        // empty reply, so an empty first page clears the shown list and shows the tip.
        if (pageIndex == 1) {
            attentions.removeAll(attentions);
            if (attentionArrays.length == 0) {
                emptyTipsView.setVisibility(View.VISIBLE);
            } else {
                emptyTipsView.setVisibility(View.GONE);
                for (MainMyAttentionBean b : attentionArrays)
                    attentions.add(b);
            }
            adapter = new MyAttentionAdapter2(context, attentions);
            listView.setAdapter(adapter);
            refreshLayout.refreshFinish(0);
        } else {
            for (MainMyAttentionBean b : attentionArrays)
                attentions.add(b);
            adapter.notifyDataSetChanged();
            listView.finishLoading();
        }
        // A reply of 10 or more rows keeps auto-load on. A shorter one, for example 7 rows, is
        // taken as the last page and stops further loads.
        if (attentionArrays.length >= 10)
            listView.setAutoLoad(true);
        else
            listView.setAutoLoad(false);
    }
    @Override
    public final void HttpFail(int action) {
        // A page-1 failure shows the tip but keeps the old rows. A later-page failure ends the
        // loading footer and steps pageIndex back so the same page is asked for again.
        if (pageIndex == 1) {
            emptyTipsView.setVisibility(View.VISIBLE);
            refreshLayout.refreshFinish(0);
        } else {
            pageIndex--;
            listView.finishLoading();
        }
    }
}
