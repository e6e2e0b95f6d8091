/*
 * Appends one page of comments from a load-more reply to the page's comment list and refreshes the
 * CampaignCommentAdapter cached for that page. The reply's data field is itself a JSON string, and
 * its respondPeoples field is parsed with the application's mapper into an array of
 * CampaignPicDetailsCommentBean.
 */
package com.selrirex.adapter;

import com.selrirex.activity.MyApplication;
import com.selrirex.bean.CampaignPicDetailsCommentBean;
import com.selrirex.pulltorefresh.PullableListView;
import com.android.volley.Response;

import java.util.List;

import org.json.JSONObject;

final class CommentsSuccessListener implements Response.Listener {
    final CampaignPicPagerAdapter adapter;
    final List comments;
    final int position;
    final PullableListView listView;

    CommentsSuccessListener(CampaignPicPagerAdapter campaignPicPagerAdapter, List list, int i, PullableListView pullableListView) {
        this.adapter = campaignPicPagerAdapter;
        this.comments = list;
        this.position = i;
        this.listView = pullableListView;
    }

    @Override
    public void onResponse(Object str) {
        String responseStr = (String) str;
        try {
            JSONObject json = new JSONObject(responseStr);
            if (json.getString("result").equals("succ")) {
                JSONObject dataJson = new JSONObject(json.getString("data"));
                // Comments are appended in the order the server returns them, after those already
                // in the list.
                CampaignPicDetailsCommentBean[] newComments = MyApplication.getMapper().readValue(dataJson.getString("respondPeoples"), CampaignPicDetailsCommentBean[].class);
                for (CampaignPicDetailsCommentBean comment : newComments) {
                    this.comments.add(comment);
                }
                ((CampaignCommentAdapter) this.adapter.commentAdapters.get(this.position)).notifyDataSetChanged();
                this.listView.finishLoading();
                // The rule matches the first load: 10 or more new comments keep auto-load on,
                // fewer turn it off. For example, 10 keep it on and 4 turn it off.
                if (newComments.length >= 10) {
                    this.listView.setAutoLoad(true);
                } else {
                    this.listView.setAutoLoad(false);
                }
            } else {
                // On a non-"succ" result loading is finished before the message is shown.
                this.listView.finishLoading();
                CampaignPicPagerAdapter.showToast(this.adapter.context, json.getString("resultDesc"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
