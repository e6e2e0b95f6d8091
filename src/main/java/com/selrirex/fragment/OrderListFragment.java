/*
 * Shows one type of order in a paged, pull-to-refresh list. newInstance stores the type in the
 * fragment's arguments, and onCreateView reads it back and wires the click, refresh and load-more
 * listeners. loadOrders asks the product API for the current page, with this fragment as the
 * HttpCallback. HttpSucceed and HttpFail then fill the list, show the empty tip or roll back the
 * page counter, which the listeners raise or reset before each load.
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
import com.selrirex.adapter.OrderReviewAdapter;
import com.selrirex.bean.MyOrderBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.selrirex.utils.ScreenUtils;
import com.yufan.selrirex.R;

import java.util.ArrayList;
import java.util.List;

public final class OrderListFragment extends BaseFragment implements HttpCallback {
    private PullableListView listView;
    private PullToRefreshLayout refreshLayout;
    List<MyOrderBean> orders;
    private OrderReviewAdapter adapter;
    /**
     * Set from the "type" argument; the refresh and load-more listeners pass it back into
     * loadOrders.
     */
    String orderType;


    /**
     * HttpSucceed and HttpFail treat 1 as a full reload and any higher value as an appended page.
     */
    int page = 1;
    private TextView emptyTip;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.pulltorefreshlayout, null);
        context = getActivity();
        // Requires creation through newInstance, which is what sets the arguments read here.
        orderType = getArguments().getString("type");
        listView = (PullableListView) view.findViewById(R.id.refresh_listview);
        emptyTip = (TextView) view.findViewById(R.id.refreshtv_nodatatips);
        refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
        orders = new ArrayList<>();

        listView.setOnItemClickListener(new OrderItemClickListener(this));

        refreshLayout.setOnRefreshListener(new OrderRefreshListener(this));
        listView.setOnLoadListener(new OrderLoadMoreListener(this));

        emptyTip.setText("没有相关订单哦~去首页逛逛有没有喜欢哒~");
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) emptyTip.getLayoutParams();
        // For example, a screen width of 1080 puts the tip 270 below the top.
        layoutParams.topMargin = ScreenUtils.getScreenWidth(((Activity) context)) / 4;
        emptyTip.setLayoutParams(layoutParams);

        return view;
    }


    /**
     * Declared to return Fragment, but it builds an OrderListFragment with the order type under
     * the "type" key.
     */
    public static Fragment newInstance(String orderType) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle b = new Bundle();
        b.putString("type", orderType);
        fragment.setArguments(b);
        return fragment;
    }

    //加载订单列表
    public final void loadOrders(String orderType) {
        // HttpSucceed casts data to the same MyOrderBean[] type that is passed here.
        MyApplication.getProductApi().getMyOrderList(orderType, page, MyOrderBean[].class, this);
    }

    @Override
    public final <T> void HttpSucceed(int requestCode, String result, T data) {
        MyOrderBean[] array = (MyOrderBean[]) data;
        if (page == 1) {
            if (array.length == 0) {
                listView.setAdapter(null);
                emptyTip.setVisibility(View.VISIBLE);
            } else {
                emptyTip.setVisibility(View.INVISIBLE);
                // Empties the list in place, so the adapter built next wraps only the new first
                // page.
                orders.removeAll(orders);
                for (MyOrderBean bean : array) {
                    orders.add(bean);
                }
                adapter = new OrderReviewAdapter(context, orders);
                listView.setAdapter(adapter);
            }
            refreshLayout.refreshFinish(0);
        } else {
            for (MyOrderBean bean : array) {
                orders.add(bean);
            }
            adapter.notifyDataSetChanged();
            listView.finishLoading();
        }
        // Ten results count as a full page. For example, 10 keeps auto-load on and 4 turns it off.
        if (array.length >= 10) {
            listView.setAutoLoad(true);
        } else {
            listView.setAutoLoad(false);
        }
    }

    @Override
    public final void HttpFail(int requestCode) {
        // A failed first page removes the adapter and shows the tip but leaves orders unchanged. A
        // failed later page undoes the load-more increment, for example 3 back to 2, and only ends
        // the loading footer.
        if (page == 1) {
            listView.setAdapter(null);
            emptyTip.setVisibility(View.VISIBLE);
            refreshLayout.refreshFinish(0);
        } else {
            page--;
            listView.finishLoading();
        }
    }
}
