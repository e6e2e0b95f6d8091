/*
 * Shows a paged list of users matching the keyword passed in the "keys" extra. loadPeople posts
 * the keyword and the current page to searchPeople.asp with a page size of 10. HttpSucceed and
 * HttpFail consume the reply, and the shared page field decides whether it replaces the list (page
 * 1) or extends it.
 */
package com.selrirex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selrirex.adapter.MyAttentionAdapter2;
import com.selrirex.bean.MainMyAttentionBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.net.HttpHelper;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.selrirex.utils.ScreenUtils;
import com.yufan.selrirex.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 搜索用户列表
 */
public class SearchPeopleList extends BaseAactivity implements HttpCallback {

    private String keyword;
    private TextView emptyTips;
    private MyAttentionAdapter2 adapter;
    private PullableListView listView;
    private PullToRefreshLayout refreshLayout;
    /**
     * One-based page number sent with each request; page 1 means a fresh list.
     */
    int page = 1;
    ArrayList<MainMyAttentionBean> items = new ArrayList<MainMyAttentionBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchpeoplelist);
        context = this;
        keyword = getIntent().getStringExtra("keys");
        listView = (PullableListView) findViewById(R.id.refresh_listview);
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        emptyTips = (TextView) findViewById(R.id.refreshtv_nodatatips);
        // A colour resource serves as the divider drawable, one pixel high.
        listView.setDivider(getResources().getDrawable(R.color.line));
        listView.setDividerHeight(1);
        emptyTips.setText("没有这位用户喔，看看写对名字了没~");
        FrameLayout.LayoutParams paramsTips = (FrameLayout.LayoutParams) emptyTips.getLayoutParams();
        // Pushes the empty-state text a quarter of the screen height down; on a 1920-pixel-high
        // screen it sits 480 pixels from the top of its frame.
        paramsTips.topMargin = ScreenUtils.getScreenHeight(this) / 4;
        emptyTips.setLayoutParams(paramsTips);

        refreshLayout.setOnRefreshListener(new SearchPeopleRefreshListener(this));
        listView.setOnLoadListener(new SearchPeopleLoadMoreListener(this));
        listView.setOnItemClickListener(new SearchPeopleItemClickListener(this));

        // The title falls back to a fixed "搜索结果" when no keyword arrived.
        if (keyword!=null) {
            initBackTitle(keyword);
        } else {
            initBackTitle("搜索结果");
        }
    }

    /**
     * 请求加载数据
     */
    public final void loadPeople() {
        MyApplication.getPeopleApi();
        Map<String, String> params = new HashMap<String, String>();
        params.put("keys", keyword);
        params.put("page", String.valueOf(page));
        // This page size of 10 matches the threshold in HttpSucceed that turns auto-loading on.
        params.put("pageSize", "10");
        HttpHelper.sendPostForObject("searchPeople.asp", 0, this, params, MainMyAttentionBean[].class);
    }

    @Override
    public <T> void HttpSucceed(int RequestCode, String result, T t) {
        MainMyAttentionBean[] bean = (MainMyAttentionBean[]) t;
        // Page 1 clears the list and installs a new adapter; later pages append and notify the
        // existing adapter, which must already have been created by a page-1 reply.
        if (page == 1) {
            items.removeAll(items);
            if (bean.length == 0) {
                emptyTips.setVisibility(View.VISIBLE);
            } else {
                emptyTips.setVisibility(View.GONE);
                for (MainMyAttentionBean friendsBean : bean) {
                    items.add(friendsBean);
                }
            }
            adapter = new MyAttentionAdapter2(context, items);
            listView.setAdapter(adapter);
            refreshLayout.refreshFinish(0);
        } else {
            for (MainMyAttentionBean friendsBean : bean) {
                items.add(friendsBean);
            }
            adapter.notifyDataSetChanged();
            listView.finishLoading();
        }
        // A full page of 10 or more leaves auto-load on for the next page; for example, 7 results
        // on page 3 stop further loading.
        if (bean.length >= 10) {
            listView.setAutoLoad(true);
        } else {
            listView.setAutoLoad(false);
        }
    }

    @Override
    public void HttpFail(int RequestCode) {
        // A first-page failure shows the empty tips; a later-page failure keeps the list as it is
        // and steps back to the last loaded page.
        if (page == 1) {
            emptyTips.setVisibility(View.VISIBLE);
            refreshLayout.refreshFinish(0);
        } else {
            page--;
            listView.finishLoading();
        }
    }
}
