/*
 * Shows a paged, pull-to-refresh list of the user's joined campaigns. onCreateView finds the
 * views, creates the shared campaigns list and wires listeners that read and change this
 * fragment's package-visible fields. loadCampaigns sends a JoinedRequest, whose response and error
 * listeners fill the list or show the empty tip. The page field links them: refresh sets it to 1,
 * load-more adds one, and failures step it back.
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

import com.selrirex.adapter.CampaignAdapter;
import com.selrirex.activity.MyApplication;
import com.selrirex.bean.CampaignBean;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.selrirex.utils.ScreenUtils;
import com.selrirex.utils.UrlsConfig;
import com.yufan.selrirex.R;

import java.util.ArrayList;
import java.util.List;

//已参加的活动
public final class JoinedCampaignFragment extends BaseFragment {
    PullToRefreshLayout refreshLayout; //刷新
    PullableListView listView;

    List<CampaignBean> campaigns;
    CampaignAdapter adapter;

    /**
     * The response and error listeners treat 1 as a full reload and any higher value as an
     * appended page.
     */
    int page = 1;
    TextView emptyTip;

    public JoinedCampaignFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.pulltorefreshlayout, null);
        // Every listener uses context, so none of them may run before onCreateView has set it.
        context = getActivity();
        listView = (PullableListView) view.findViewById(R.id.refresh_listview);//初始化视图
        emptyTip = (TextView) view.findViewById(R.id.refreshtv_nodatatips);
        refreshLayout = ((PullToRefreshLayout) this.view.findViewById(R.id.refresh_view));
        //初始化
        campaigns = new ArrayList<CampaignBean>();

        listView.setDivider(null);//设置drawable为null，即无线条
        listView.setDividerHeight(1);//设置高度，和没有线条间隔   不然条目间是有间隔的

        refreshLayout.setOnRefreshListener(new JoinedRefreshListener(this));
        listView.setOnLoadListener(new JoinedLoadMoreListener(this));
        listView.setOnItemClickListener(new JoinedItemClickListener(this));//listview子条目点击   进入活动详情

        //创建一个SpannableStringBuilder对象  
        SpannableStringBuilder sb = new SpannableStringBuilder("还没参加活动呐，去看看有想参加的不~");
        //设置字体前景色  
        sb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.yellow)), 9, 11, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // The colour span set above covers the tip text from index 9 up to, but not including, 11.
        emptyTip.setText(sb);
        // The cast requires the tip's parent to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) emptyTip.getLayoutParams();
        // Pushes the tip down by a quarter of the screen width; for example, a width of 1080 gives
        // a top margin of 270.
        layoutParams.topMargin = ScreenUtils.getScreenWidth(((Activity) context)) / 4;
        emptyTip.setLayoutParams(layoutParams);

        // On this screen, tapping the empty tip closes the host activity.
        emptyTip.setOnClickListener(new BackClickListener2(this));
        return view;
    }

    //加载活动列表
    public final void loadCampaigns() {
        // Same endpoint as the not-joined list; JoinedRequest differs by sending isJoin 1.
        JoinedRequest request = new JoinedRequest(this, UrlsConfig.URL_PUBLIC("getMyActivity.asp"), new JoinedResponseListener(this), new JoinedErrorListener(this));
        MyApplication.getRequestQueue().add(request);
    }
}
