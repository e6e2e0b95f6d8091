/*
 * Success callback for a picture's detail request. On a "succ" result it parses data into a
 * CampaignPicDetailsBean, caches it by page position, refills the comment list in place, builds or
 * clears the comment adapter, ends the refresh and draws the picture header through
 * showPicDetails. Any other result toasts resultDesc and closes the screen with
 * finishWithAnimation. Because the list is refilled rather than replaced, every holder of that
 * list reference sees the new comments.
 */
package com.selrirex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrirex.activity.MyApplication;
import com.selrirex.bean.CampaignPicDetailsBean;
import com.selrirex.bean.CampaignPicDetailsCommentBean;
import com.selrirex.imageview.CircleImageView;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.android.volley.Response;

import java.util.List;

import org.json.JSONObject;

final class CampaignDetailSuccessListener implements Response.Listener {
    final CampaignPicPagerAdapter adapter;
    final int position;
    final List comments;
    final PullableListView listView;
    final TextView textView;
    final PullToRefreshLayout refreshView;
    final View headView;
    final ImageView imageView;
    final CircleImageView pic;

    CampaignDetailSuccessListener(CampaignPicPagerAdapter campaignPicPagerAdapter, int i, List list, PullableListView pullableListView, TextView textView, PullToRefreshLayout pullToRefreshLayout, View view, ImageView imageView, CircleImageView circleImageView) {
        this.adapter = campaignPicPagerAdapter;
        this.position = i;
        this.comments = list;
        this.listView = pullableListView;
        this.textView = textView;
        this.refreshView = pullToRefreshLayout;
        this.headView = view;
        this.imageView = imageView;
        this.pic = circleImageView;
    }

    @Override
    public void onResponse(Object str) {
        String responseStr = (String) str;
        try {
            JSONObject json = new JSONObject(responseStr);
            if (json.getString("result").equals("succ")) {
                CampaignPicDetailsBean bean = MyApplication.getMapper().readValue(json.getString("data"), CampaignPicDetailsBean.class);
                // pageBeans and commentAdapters are keyed by page position;
                // CommentsSuccessListener later looks up the adapter stored here by the same
                // position.
                this.adapter.pageBeans.put(this.position, bean);
                // Calling removeAll with the list itself empties it before the new comments are
                // copied in.
                this.comments.removeAll(this.comments);
                for (CampaignPicDetailsCommentBean item : bean.getRespondPeoples()) {
                    this.comments.add(item);
                }
                // With no comments the list gets a null adapter and textView is left as it was;
                // otherwise textView is hidden and a new CampaignCommentAdapter is cached and
                // attached.
                if (this.comments.size() == 0) {
                    this.listView.setAdapter(null);
                } else {
                    this.textView.setVisibility(View.GONE);
                    CampaignCommentAdapter adapter = new CampaignCommentAdapter(this.adapter.context, this.comments);
                    this.adapter.commentAdapters.put(this.position, adapter);
                    this.listView.setAdapter(adapter);
                }
                this.refreshView.refreshFinish(0);
                CampaignPicPagerAdapter.showPicDetails(this.adapter, bean, this.headView, this.imageView, this.pic);
                // The count decides auto-load: 10 or more comments switch it on, fewer switch it
                // off. For example, 10 comments turn it on and 7 turn it off.
                if (this.comments.size() >= 10) {
                    this.listView.setAutoLoad(true);
                    return;
                } else {
                    this.listView.setAutoLoad(false);
                    return;
                }
            }
            // Reached only when the result is not "succ".
            CampaignPicPagerAdapter.showToast(this.adapter.context, json.getString("resultDesc"));
            this.adapter.finishWithAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
