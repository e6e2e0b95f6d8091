/*
 * Handles the reply to posting a comment. On success it builds a comment bean from the reply data
 * and the locally typed text, puts it first in the page's shared comment list, and raises the
 * picture's response count in both the bean and the header. Any other result shows the server's
 * description, and the loading dialog is dismissed in every case.
 */
package com.selrirex.adapter;

import android.view.View;
import android.widget.TextView;

import com.selrirex.bean.CampaignPicDetailsCommentBean;
import com.selrirex.pulltorefresh.PullableListView;
import com.android.volley.Response;
import com.yufan.selrirex.R;

import java.util.List;

import org.json.JSONObject;

final class CommentResponseListener implements Response.Listener {
    final CampaignPicPagerAdapter adapter;
    final String replyToId;
    final String content;
    final List comments;
    final int position;
    final PullableListView listView;
    final View headView;

    CommentResponseListener(CampaignPicPagerAdapter context,String replyToId,String content,List comments,int position,PullableListView listView,View headView) {
        this.adapter = context;
        this.replyToId = replyToId;
        this.content = content;
        this.comments = comments;
        this.position = position;
        this.listView = listView;
        this.headView = headView;
    }

    @Override
    public final void onResponse(Object obj) {
    	try {
			JSONObject json = new JSONObject((String) obj);
			if (json.getString("result").equals("succ")) {
				JSONObject data = new JSONObject(json.getString("data"));
				CampaignPicDetailsCommentBean detailsBean = new CampaignPicDetailsCommentBean();
				// A null replyToId marks a top-level comment, so the reply-target fields are set
				// to empty strings instead of read from data.
				if (replyToId!=null) {
					detailsBean.setToPeopleId(data.getString("toId"));
					detailsBean.setToPeopleName(data.getString("toName"));
				}else {
					detailsBean.setToPeopleId("");
					detailsBean.setToPeopleName("");
				}
				detailsBean.setPeopleIcon(data.getString("myIcon"));
				detailsBean.setPeopleId(data.getString("myId"));
				detailsBean.setPeopleName(data.getString("myName"));
				detailsBean.setDiscussID(data.getString("ActivityPicCommentId"));
				// The text is the one the user typed, not an echo from the server.
				detailsBean.setContent(content);
				comments.add(0, detailsBean);
				// More than one entry means comments were already shown, so the page's registered
				// adapter is refreshed; the first comment creates an adapter and registers it
				// under this position.
				if (comments.size()>1) {
					adapter.commentAdapters.get(position).notifyDataSetChanged();
				}else {
					CampaignCommentAdapter commentAdapter=new CampaignCommentAdapter(adapter.context, comments);
					adapter.commentAdapters.put(position, commentAdapter);
					listView.setAdapter(commentAdapter);
				}
				// The count is stored as a string, so it is parsed, raised and stored back: "12"
				// becomes "13".
				adapter.pageBeans.get(Integer.valueOf(position)).setActivityPicRespondNum(""+(Integer.parseInt(adapter.pageBeans.get(Integer.valueOf(position)).getActivityPicRespondNum())+1));
				((TextView)headView.findViewById(R.id.campaignpicdetails_headview_tv_commentNum)).setText(""+adapter.pageBeans.get(Integer.valueOf(position)).getActivityPicRespondNum()+"回应");
			}else {
				CampaignPicPagerAdapter.showToast(adapter.context, json.getString("resultDesc"));
			}
		} catch (Exception e) {
			// Parse failures are only logged, then control falls through to the dismiss below.
			e.printStackTrace();
		}
    	adapter.loadingDialog.dismiss();
    }
}
