/*
 * Pull-to-refresh handler for one picture page. It queues a details request for that page's
 * position and only starts it. The page's list, comment list, header, picture and avatar views go
 * to CampaignDetailSuccessListener; the list and refresh layout go to CampaignDetailErrorListener.
 * Passing these views lets those callbacks update the right page directly.
 */
package com.selrirex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrirex.activity.MyApplication;
import com.selrirex.imageview.CircleImageView;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.selrirex.utils.UrlsConfig;

import java.util.List;

final class RefreshListener implements PullToRefreshLayout.OnRefreshListener {
    final CampaignPicPagerAdapter adapter;
    final int position;
    final PullToRefreshLayout layout;
    final TextView tipsView;
    final PullableListView listView;
    final List comments;
    final View headView;
    final ImageView picView;
    final CircleImageView iconView;

    RefreshListener(CampaignPicPagerAdapter adapter,int position,PullToRefreshLayout layout,TextView tipsView,PullableListView listView,List comments,View headView,ImageView picView,CircleImageView iconView) {
        this.adapter = adapter;
        this.position = position;
        this.layout = layout;
        this.tipsView = tipsView;
        this.listView = listView;
        this.comments = comments;
        this.headView = headView;
        this.picView = picView;
        this.iconView = iconView;
    }

    @Override
    public final void onRefresh() {
        // Every pull builds new listener objects, so each refresh carries this page's own views.
        CampaignPicRequest request = new CampaignPicRequest(adapter, UrlsConfig.URL_PUBLIC("getActivityPicDetails.asp"), new CampaignDetailSuccessListener(adapter, position, comments, listView, tipsView, layout, headView, picView, iconView), new CampaignDetailErrorListener(adapter, listView, layout), position);
        MyApplication.getRequestQueue().add(request);
    }
}
