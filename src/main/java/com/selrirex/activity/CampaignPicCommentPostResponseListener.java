/*
 * Handles the server reply to a posted photo comment. On success it builds a comment bean from the
 * returned data and the locally typed content, puts it at the top of the list, and raises the
 * reply count and its label; otherwise it toasts resultDesc. The loading indicator is dismissed
 * afterwards, even when parsing throws.
 */
package com.selrirex.activity;

import com.selrirex.adapter.CampaignCommentAdapter;
import com.selrirex.bean.CampaignPicDetailsCommentBean;
import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

import org.json.JSONObject;

final class CampaignPicCommentPostResponseListener implements Response.Listener {

	final CampaignPicDetails campaignPicDetails;
	final String replayToId;
	final String content;
	
	CampaignPicCommentPostResponseListener(CampaignPicDetails details,String replayId,String content2) {
		this.campaignPicDetails=details;
		this.replayToId=replayId;
		this.content=content2;
	}
	
	@Override
	public void onResponse(Object o) {
		String response = (String) o;
		try {
			JSONObject jsonObject=new JSONObject(response);
			if (jsonObject.getString("result").equals("succ")) {
				JSONObject jsonObject2=new JSONObject(jsonObject.getString("data"));
				CampaignPicDetailsCommentBean bean=new CampaignPicDetailsCommentBean();
				// When replayToId is null the comment is not a reply, so the target fields are set
				// to empty strings instead of being read from data.
				if (replayToId!=null) {	//回复某人
					bean.setToPeopleId(jsonObject2.getString("toId"));
					bean.setToPeopleName(jsonObject2.getString("toName"));
				}else {
					bean.setToPeopleId("");
					bean.setToPeopleName("");
				}
				bean.setPeopleIcon(jsonObject2.getString("myIcon"));
				bean.setPeopleId(jsonObject2.getString("myId"));
				bean.setPeopleName(jsonObject2.getString("myName"));
				bean.setDiscussID(jsonObject2.getString("ActivityPicCommentId"));
				// The content is the text the user typed, not a server field.
				bean.setContent(content);
				campaignPicDetails.comments.add(0,bean);
				// If the list now holds more than one entry, the existing adapter is only
				// notified. For the first comment a new adapter is created and set, because an
				// empty details load leaves the list with no adapter.
				if (campaignPicDetails.comments.size()>1) {
					campaignPicDetails.commentAdapter.notifyDataSetChanged();
				}else {	//重新加载数据
					campaignPicDetails.commentAdapter=new CampaignCommentAdapter(campaignPicDetails.context,campaignPicDetails.comments);
					campaignPicDetails.listView.setAdapter(campaignPicDetails.commentAdapter);
				}
				
				// The count is kept as a string: "4" parses to 4, becomes 5 and is stored as "5".
				campaignPicDetails.detailBean.setActivityPicRespondNum((Integer.parseInt(campaignPicDetails.detailBean.getActivityPicRespondNum())+1)+"");
		
				campaignPicDetails.commentNumView.setText(campaignPicDetails.detailBean.getActivityPicRespondNum()+"回应");
			}else {
				ToastUtil.showToast(jsonObject.getString("resultDesc"));
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
					
		campaignPicDetails.loading.dismiss();
	}

}
