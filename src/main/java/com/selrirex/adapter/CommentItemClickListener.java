/*
 * Tapping a comment row does one of three things: it asks the user to log in, refuses a reply to
 * the user's own comment with a toast, or opens a CommentDialog addressed to that comment's
 * author. The dialog's ReplySubmitCallback hands the typed content and target id back, together
 * with this listener's page position, list view, header and comment list, to publishComment.
 */
package com.selrirex.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.selrirex.activity.MyApplication;
import com.selrirex.bean.CampaignPicDetailsCommentBean;
import com.selrirex.dialog.CommentDialog;
import com.selrirex.dialog.LoginDialog;
import com.selrirex.pulltorefresh.PullableListView;

import java.util.List;

final class CommentItemClickListener implements AdapterView.OnItemClickListener {
    final CampaignPicPagerAdapter adapter;
    final List comments;
    final int position;
    final PullableListView listView;
    final View headView;

    CommentItemClickListener(CampaignPicPagerAdapter campaignPicPagerAdapter, List list, int i, PullableListView pullableListView, View view) {
        this.adapter = campaignPicPagerAdapter;
        this.comments = list;
        this.position = i;
        this.listView = pullableListView;
        this.headView = view;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // the list's first row is the header view
        int i2 = i - 1;
        // A null user id counts as logged out. The ReplyDialogCallback given to LoginDialog has an
        // empty onDone, so no reply dialog follows the login.
        if (MyApplication.getLoginBean().getUserID() == null) {
            new LoginDialog(this.adapter.context, new ReplyDialogCallback(this)).show();
        } else if (MyApplication.getLoginBean().getUserID().equals(((CampaignPicDetailsCommentBean) this.comments.get(i2)).getPeopleId())) {
            CampaignPicPagerAdapter.showToast(this.adapter.context, "不能@自己");
        } else {
            ReplySubmitCallback replySubmitCallback = new ReplySubmitCallback(this);
            new CommentDialog(this.adapter.context, ((CampaignPicDetailsCommentBean) this.comments.get(i2)).getPeopleId(), ((CampaignPicDetailsCommentBean) this.comments.get(i2)).getPeopleName(), replySubmitCallback).show();
        }
    }
}
