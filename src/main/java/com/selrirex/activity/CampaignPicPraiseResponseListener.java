/*
 * Applies the server's like result to the campaign photo screen. On success it moves the stored
 * like count by one, swaps the like icon and updates the count label; otherwise it toasts
 * resultDesc. The loading indicator is dismissed in every case, including parse failures.
 */
package com.selrirex.activity;

import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;
import com.yufan.selrirex.R;

import org.json.JSONObject;

final class CampaignPicPraiseResponseListener implements Response.Listener {

	final CampaignPicDetails campaignPicDetails;
	
	CampaignPicPraiseResponseListener(CampaignPicDetails details) {
		campaignPicDetails=details;
	}
	
	@Override
	public void onResponse(Object o) {
		String response = (String) o;
		//点赞反馈
		try {
			JSONObject jsonObject=new JSONObject(response);
			if (jsonObject.getString("result").equals("succ")) {
				JSONObject jsonObject2=new JSONObject(jsonObject.getString("data"));
				// A likestate of "cancel" lowers the count, for example "3" to "2". Any other
				// value counts as a new like and raises it, "3" to "4".
				if (jsonObject2.getString("likestate").equals("cancel")) {	//取消点赞
					campaignPicDetails.detailBean.setActivityPicPraisePeopleNum((Integer.parseInt(campaignPicDetails.detailBean.getActivityPicPraisePeopleNum())-1)+"");
					campaignPicDetails.likeButton.setCompoundDrawablesWithIntrinsicBounds(campaignPicDetails.context.getResources().getDrawable(R.drawable.icon_praise_no), null, null, null);
				} else {	//点赞
					campaignPicDetails.detailBean.setActivityPicPraisePeopleNum((Integer.parseInt(campaignPicDetails.detailBean.getActivityPicPraisePeopleNum())+1)+"");
					campaignPicDetails.likeButton.setCompoundDrawablesWithIntrinsicBounds(campaignPicDetails.context.getResources().getDrawable(R.drawable.icon_praise_yes), null, null, null);
				}
				
		
				// The label shows the string count stored in detailBean, so it matches later
				// changes to that count.
				campaignPicDetails.likeNumView.setText(campaignPicDetails.detailBean.getActivityPicPraisePeopleNum());
				
				
			}else {
				ToastUtil.showToast(jsonObject.getString("resultDesc"));
			}
		
			
			
		} catch (Exception e) {
				e.printStackTrace();
		}
					
		campaignPicDetails.loading.dismiss();
	}

}
