/*
 * Appends another batch of comments to the campaign photo screen. On success it maps
 * data.respondPeoples to beans with the app's shared mapper, adds them after the existing entries,
 * refreshes the adapter and ends loading; otherwise it ends loading and toasts resultDesc.
 */
package com.selrirex.activity;

import com.selrirex.bean.CampaignPicDetailsCommentBean;
import com.android.volley.Response;

import org.json.JSONObject;

final class CampaignPicCommentsResponseListener implements Response.Listener {

	final CampaignPicDetails campaignPicDetails;
	
	CampaignPicCommentsResponseListener(CampaignPicDetails details) {
		campaignPicDetails=details;
	}
	
	@Override
	public void onResponse(Object o) {
		String response = (String) o;
			try {
				JSONObject jsonObject=new JSONObject(response);
				if (jsonObject.getString("result").equals("succ")) {
					JSONObject data = new JSONObject(jsonObject.getString("data"));
					CampaignPicDetailsCommentBean[] bean=MyApplication.getMapper().readValue(data.getString("respondPeoples"), CampaignPicDetailsCommentBean[].class);
					for (CampaignPicDetailsCommentBean campaignPicDetailsCommentBean : bean) {
						campaignPicDetails.comments.add(campaignPicDetailsCommentBean);
					}
					campaignPicDetails.commentAdapter.notifyDataSetChanged();
					campaignPicDetails.listView.finishLoading();
					
					// Auto-load stays on only when this batch had 10 or more items, so a batch of
					// 7 turns further loading off.
					if (bean.length>=10) {	//10条以上显示加载更多
						campaignPicDetails.listView.setAutoLoad(true);
					}else {
						campaignPicDetails.listView.setAutoLoad(false);
					}
				}else {
					campaignPicDetails.listView.finishLoading();
					campaignPicDetails.Toast_Show(campaignPicDetails.context, jsonObject.getString("resultDesc"));
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			
	}

}
