/*
 * Shows the user's orders of one type as a paged pull-to-refresh list. newInstance stores the type
 * in the arguments, and onCreateView reads it back and wires three listener classes. Refresh sets
 * pageIndex to 1 and load-more increments it, and then loadOrders sends the type and page. Replies
 * arrive at HttpSucceed or HttpFail, which use pageIndex to choose between replacing the list and
 * appending to it.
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

import com.selrirex.adapter.MyOrderAdapter;
import com.selrirex.activity.MyApplication;
import com.selrirex.bean.MyOrderBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.net.ProductApi;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.selrirex.utils.ScreenUtils;
import com.yufan.selrirex.R;

import java.util.ArrayList;
import java.util.List;

public final class OrderListFragment2 extends BaseFragment implements HttpCallback {
    /**
     * Read from the "type" argument. "0" selects the first empty-tip text and any other value
     * selects the second, and both listeners pass this value to loadOrders.
     */
    String orderType;
    private PullableListView listView;
    private MyOrderAdapter orderAdapter;
    private TextView emptyTipsView;
    private PullToRefreshLayout refreshLayout;
    int pageIndex = 1;
    List<MyOrderBean> orders;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.pulltorefreshlayout, null);
        context = getActivity();
        // Arguments are only set by newInstance. A fragment created any other way gets null from
        // getArguments, and this line throws.
        orderType = getArguments().getString("type");
        listView = (PullableListView) view.findViewById(R.id.refresh_listview);
        emptyTipsView = (TextView) view.findViewById(R.id.refreshtv_nodatatips);
        refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
        orders = new ArrayList<MyOrderBean>();
        listView.setOnItemClickListener(new OrderItemClickListener2(this));
        refreshLayout.setOnRefreshListener(new OrderRefreshListener2(this));
        listView.setOnLoadListener(new OrderLoadListener(this));
        if (orderType.equals("0")) {
            emptyTipsView.setText("还没有用味值兑换过商品哦~去首页看看吧~");
        } else {
            emptyTipsView.setText("没有相关订单哦~去首页逛逛有没有喜欢哒~");
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) emptyTipsView.getLayoutParams();
        params.topMargin = ScreenUtils.getScreenWidth((Activity) context) / 4;
        emptyTipsView.setLayoutParams(params);
        return view;
    }

    public static Fragment newInstance(String type) {
        Fragment fragment = new OrderListFragment2();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    public final void loadOrders(String type) {
        MyApplication.getProductApi();
        ProductApi.getMyOrderList(type, pageIndex, MyOrderBean[].class, this);
    }

    @Override
    public final <T> void HttpSucceed(int action, String result, T data) {
        MyOrderBean[] datas = (MyOrderBean[]) data;
        if (pageIndex == 1) {
            // An empty first page detaches the adapter without clearing orders. The old rows stay
            // in that list object until the next non-empty first page.
            if (datas.length == 0) {
                listView.setAdapter(null);
                emptyTipsView.setVisibility(View.VISIBLE);
            } else {
                emptyTipsView.setVisibility(View.INVISIBLE);
                // orders is cleared in place and a new adapter is built on it, so the click
                // listener keeps reading the same list object.
                orders.removeAll(orders);
                for (MyOrderBean b : datas)
                    orders.add(b);
                orderAdapter = new MyOrderAdapter(context, orders);
                listView.setAdapter(orderAdapter);
            }
            refreshLayout.refreshFinish(0);
        } else {
            // Later pages are appended to the list the current adapter already holds, so notifying
            // that adapter is enough to show the new rows.
            for (MyOrderBean b : datas)
                orders.add(b);
            orderAdapter.notifyDataSetChanged();
            listView.finishLoading();
        }
        // A reply of 10 or more rows keeps auto-load on. Fewer rows, for example 4, mark the last
        // page and turn auto-load off.
        if (datas.length >= 10)
            listView.setAutoLoad(true);
        else
            listView.setAutoLoad(false);
    }
    @Override
    public final void HttpFail(int action) {
        // Only a page-1 failure clears the list and shows the empty tip. A later-page failure
        // keeps the list, ends the loading footer and steps pageIndex back so that page is retried.
        if (pageIndex == 1) {
            refreshLayout.refreshFinish(0);
            listView.setAdapter(null);
            emptyTipsView.setVisibility(View.VISIBLE);
        } else {
            pageIndex--;
            listView.finishLoading();
        }
    }
}
