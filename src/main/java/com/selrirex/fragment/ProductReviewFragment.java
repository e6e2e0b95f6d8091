/*
 * Lists a product's reviews as a paged pull-to-refresh list. newInstance stores the product id,
 * and onCreateView reads it and installs the refresh and load-more listener classes. Those
 * listeners set or increment pageIndex and then call loadReviews. Unlike the other lists here, the
 * reply is parsed from its raw JSON text, and its "reviewList" field is mapped to review beans
 * before the page-1 replace or later-page append.
 */
package com.selrirex.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrirex.adapter.ProductReviewAdapter;
import com.selrirex.activity.MyApplication;
import com.selrirex.bean.ProductReviewBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.net.ProductApi;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.yufan.selrirex.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class ProductReviewFragment extends BaseFragment implements HttpCallback {
    private String productId;
    private PullableListView listView;
    private List<ProductReviewBean> reviews;
    private ProductReviewAdapter adapter;
    private PullToRefreshLayout refreshLayout;
    private TextView emptyTipsView;
    int pageIndex = 1;

    public static Fragment newInstance(String prodcutId) {
        Fragment fragment = new ProductReviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("productId", prodcutId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.pulltorefreshlayout, null);
        context = getActivity();
        productId = getArguments().getString("productId");
        listView = (PullableListView) view.findViewById(R.id.refresh_listview);
        emptyTipsView = (TextView) view.findViewById(R.id.refreshtv_nodatatips);
        refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
        listView.setDivider(context.getResources().getDrawable(R.color.line));
        listView.setDividerHeight(1);
        reviews = new ArrayList<ProductReviewBean>();
        refreshLayout.setOnRefreshListener(new ReviewRefreshListener(this));
        listView.setOnLoadListener(new ReviewLoadListener(this));
        emptyTipsView.setText("来做第一个评论的人吧~");
        return view;
    }

    public final void loadReviews() {
        MyApplication.getProductApi();
        // No bean class is passed with this request, and HttpSucceed ignores data and parses
        // result itself.
        ProductApi.getProductReview(productId, pageIndex, this);
    }

    @Override
    public final <T> void HttpSucceed(int action, String result, T data) {
        try {
            // getString turns the "reviewList" value into text. The application's shared mapper
            // then reads that text as an array of ProductReviewBean.
            JSONObject jsonObject = new JSONObject(result);
            ProductReviewBean[] attentionArrays = MyApplication.getMapper()
                    .readValue(jsonObject.getString("reviewList"), ProductReviewBean[].class);
            if (pageIndex == 1) {
                // A first page always rebuilds the adapter, even when the reply is empty, so an
                // empty reply clears the shown reviews and shows the tip.
                reviews.removeAll(reviews);
                if (attentionArrays.length == 0) {
                    emptyTipsView.setVisibility(View.VISIBLE);
                } else {
                    emptyTipsView.setVisibility(View.INVISIBLE);
                    for (ProductReviewBean b : attentionArrays) {
                        reviews.add(b);
                    }
                }
                adapter = new ProductReviewAdapter(context, reviews);
                listView.setAdapter(adapter);
                refreshLayout.refreshFinish(0);
            } else {
                for (ProductReviewBean b : attentionArrays) {
                    reviews.add(b);
                }
                adapter.notifyDataSetChanged();
                listView.finishLoading();
            }
            // A reply of 10 or more reviews leaves auto-load on. A short page, for example 3
            // reviews, is treated as the last one.
            if (attentionArrays.length >= 10)
                listView.setAutoLoad(true);
            else
                listView.setAutoLoad(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public final void HttpFail(int action) {
        // A failed first page detaches the adapter and shows the tip, but reviews keeps its old
        // rows. A failed later page undoes the increment, so the next load-more asks for the same
        // page again.
        if (pageIndex == 1) {
            listView.setAdapter(null);
            refreshLayout.refreshFinish(0);
            emptyTipsView.setVisibility(View.VISIBLE);
        } else {
            pageIndex--;
            listView.finishLoading();
        }
    }
}
