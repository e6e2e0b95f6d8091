/*
 * Shows a paged, pull-to-refresh list of campaigns the user has not joined. onCreateView finds the
 * views, creates the shared campaigns list and wires listeners that read and change this
 * fragment's package-visible fields. loadCampaigns sends a CampaignRequest, whose response and
 * error listeners fill the list or show the empty tip. The page field links them: refresh sets it
 * to 1, load-more adds one, and failures step it back.
 */
package com.selrirex.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selrirex.adapter.CampaignAdapter2;
import com.selrirex.activity.MyApplication;
import com.selrirex.bean.CampaignBean;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.selrirex.utils.ScreenUtils;
import com.selrirex.utils.UrlsConfig;
import com.yufan.selrirex.R;

import java.util.ArrayList;
import java.util.List;

//未参加的活动
public final class NotJoinedCampaignFragment extends BaseFragment {
    PullToRefreshLayout refreshLayout; //刷新
    PullableListView listView;

    List<CampaignBean> campaigns;
    CampaignAdapter2 adapter;

    /**
     * The response and error listeners treat 1 as a full reload and any higher value as an
     * appended page.
     */
    int page = 1;
    TextView emptyTip;

    public NotJoinedCampaignFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.pulltorefreshlayout, null);
        // Every listener uses context, so none of them may run before onCreateView has set it.
        context = getActivity();
        listView = (PullableListView) view.findViewById(R.id.refresh_listview);
        emptyTip = (TextView) view.findViewById(R.id.refreshtv_nodatatips);
        refreshLayout = ((PullToRefreshLayout) view.findViewById(R.id.refresh_view));
        //初始化
        campaigns = new ArrayList<>();

        listView.setDivider(null);
        listView.setDividerHeight(1);

        refreshLayout.setOnRefreshListener(new CampaignRefreshListener(this));
        listView.setOnLoadListener(new CampaignLoadMoreListener(this));

        // Depending on each item's isCheck, a tap opens either the edit screen or the details
        // screen.
        listView.setOnItemClickListener(new CampaignItemClickListener2(this));

        //创建一个SpannableStringBuilder对象  
        SpannableStringBuilder sb = new SpannableStringBuilder("你还没发起活动呐~不如马上开始创建一个");
        //设置字体前景色  
        sb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.yellow)), 15, 19, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // The colour span set above covers the tip text from index 15 up to, but not including,
        // 19.
        emptyTip.setText(sb);
        // The cast requires the tip's parent to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) emptyTip.getLayoutParams();
        // Pushes the tip down by a quarter of the screen width; for example, a width of 1080 gives
        // a top margin of 270.
        layoutParams.topMargin = ScreenUtils.getScreenWidth(((Activity) context)) / 4;
        emptyTip.setLayoutParams(layoutParams);

        // On this screen, tapping the empty tip opens AddCampaign rather than closing the
        // activity.
        emptyTip.setOnClickListener(new AddCampaignClickListener(this));

        return view;
    }

    //加载活动列表
    public final void loadCampaigns() {
        // Same endpoint as the joined list; CampaignRequest differs by sending isJoin 0.
        CampaignRequest request = new CampaignRequest(this, UrlsConfig.URL_PUBLIC("getMyActivity.asp"), new CampaignResponseListener(this), new CampaignErrorListener(this));
        MyApplication.getRequestQueue().add(request);
    }
}
