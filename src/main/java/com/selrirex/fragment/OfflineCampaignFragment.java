/*
 * Shows offline campaigns for one city in a pull-to-refresh list with paging. Its fields are
 * package-visible so that the separate request, listener and callback classes built with this
 * fragment can read the page and city and update the list and views. loadCampaigns queues a
 * request whose success or error listener then fills the list or steps the page back. setCity lets
 * the parent change the city.
 */
package com.selrirex.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selrirex.activity.MyApplication;
import com.selrirex.adapter.CampaignAdapter;
import com.selrirex.bean.CampaignBean;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.selrirex.utils.ScreenUtils;
import com.selrirex.utils.UrlsConfig;
import com.yufan.selrirex.R;

import java.util.ArrayList;
import java.util.List;

public final class OfflineCampaignFragment extends BaseFragment {
    /**
     * 1-based page counter: refresh sets it to 1, load-more raises it, and failed later pages
     * lower it again.
     */
    int page = 1;
    String cityName = "成都市";
    PullableListView listView;
    TextView emptyText;
    /**
     * Item clicks index into this list, so its order must match the rows the adapter shows.
     */
    List<CampaignBean> campaigns;
    /**
     * Null until the first page-1 success builds it; the later-page branch of the success listener
     * calls notifyDataSetChanged on it.
     */
    CampaignAdapter adapter;
    PullToRefreshLayout refreshLayout;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.pulltorefreshlayout, null);
        context = getActivity();

        // Requires the arguments bundle set by CampaignMainFragment; it overwrites the field's
        // default city.
        cityName = getArguments().getString("cityName");

        listView = (PullableListView) view.findViewById(R.id.refresh_listview);
        emptyText = (TextView) view.findViewById(R.id.refreshtv_nodatatips);
        refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
        campaigns = new ArrayList<>();

        SpannableStringBuilder sp = new SpannableStringBuilder("陛下所在的城池还没有活动呐 ><\n不如发起一个~");
        // Span covers indices 19 to 22 (end is exclusive), the four characters inviting the user
        // to start a campaign, which matches the tap handler on this hint.
        int start = 19, end = 23, color = context.getResources().getColor(R.color.yellow);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        sp.setSpan(foregroundColorSpan, start, end , Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        emptyText.setText(sp);
        int width = ScreenUtils.getScreenWidth((Activity) context);
        FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) emptyText.getLayoutParams();
        // Pushes the hint down by a quarter of the screen width, for example 270 px on a 1080 px
        // wide screen.
        frameParams.topMargin = width / 4;
        emptyText.setLayoutParams(frameParams);

        listView.setDivider(null);
        listView.setDividerHeight(1);
        // Every listener gets this fragment, and each changes page or list through the
        // package-visible fields.
        refreshLayout.setOnRefreshListener(new CampaignRefreshListener2(OfflineCampaignFragment.this));
        listView.setOnLoadListener(new CampaignLoadMoreListener2(OfflineCampaignFragment.this));
        listView.setOnItemClickListener(new CampaignItemClickListener3(OfflineCampaignFragment.this));
        emptyText.setOnClickListener(new CreateCampaignClickListener(OfflineCampaignFragment.this));
        return view;
    }

    /**
     * 切换城池
     *
     */
    public final void setCity(final String city) {
        cityName = city;
        // Before the view exists only the field changes; afterwards the layout's autoRefresh is
        // started.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    public final void loadCampaigns() {
        // Each call builds a new request with new listeners; the page and city it sends are read
        // from this fragment when the body is built.
        CampaignListRequest2 listRequest = new CampaignListRequest2(OfflineCampaignFragment.this,
                UrlsConfig.URL_PUBLIC("getActivityList.asp"),
                new OfflineCampaignSuccessListener(OfflineCampaignFragment.this),
                new OfflineCampaignErrorListener(OfflineCampaignFragment.this));
        MyApplication.getInstance();
        MyApplication.getRequestQueue().add(listRequest);
    }
}
