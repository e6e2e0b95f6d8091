/*
 * Fills the campaign photo screen from a details reply. On success it stores the parsed bean,
 * rebuilds the comment list and ends the refresh, then sets the images, texts, counts, like state
 * and the owner-only delete button. On failure it toasts resultDesc and closes the screen.
 * Exceptions are only printed, so an error partway keeps the fields set before it.
 */
package com.selrirex.activity;

import android.view.View;

import com.selrirex.adapter.CampaignCommentAdapter;
import com.selrirex.bean.CampaignPicDetailsBean;
import com.selrirex.bean.CampaignPicDetailsCommentBean;
import com.android.volley.Response;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

final class CampaignPicDetailsResponseListener implements Response.Listener {

	final CampaignPicDetails campaignPicDetails;
	
	CampaignPicDetailsResponseListener(CampaignPicDetails details) {
		campaignPicDetails=details;
	}
	
	@Override
	public void onResponse(Object o) {
		String response = (String) o;
		try {
			JSONObject jsonObject=new JSONObject(response);
			if (jsonObject.getString("result").equals("succ")) {
					// detailBean is replaced as a whole, and the later like and comment handlers
					// adjust these server counts.
					campaignPicDetails.detailBean=MyApplication.getMapper().readValue(jsonObject.getString("data"), CampaignPicDetailsBean.class);
							
					// Removing the list from itself empties it but keeps the same list object that
					// the adapter and the other listeners share.
					campaignPicDetails.comments.removeAll(campaignPicDetails.comments);
						
					for (CampaignPicDetailsCommentBean campaignPicDetailsCommentBean : campaignPicDetails.detailBean.getRespondPeoples()) {
						campaignPicDetails.comments.add(campaignPicDetailsCommentBean);
					}
					// With no comments the adapter is set to null. Otherwise a new adapter wraps
					// the list and the empty tips view is hidden.
					if (campaignPicDetails.comments.size()==0) {
								campaignPicDetails.listView.setAdapter(null);//清空适配器
						}else {
							campaignPicDetails.emptyTips.setVisibility(View.GONE);
							campaignPicDetails.commentAdapter=new CampaignCommentAdapter(campaignPicDetails.context,campaignPicDetails.comments);
							campaignPicDetails.listView.setAdapter(campaignPicDetails.commentAdapter);
					}
						
						// The refresh is finished before the view fields are filled, so it still
						// ends if a later step throws.
						campaignPicDetails.refreshLayout.refreshFinish(0);
						
							ImageLoader.getInstance().displayImage(campaignPicDetails.detailBean.getActivityPicOrganizerPicUrl(), campaignPicDetails.headIcon);	//头像
						
							// The delete button shows only for a logged-in user whose ID equals
							// the organizer ID; INVISIBLE keeps its layout space.
							if (MyApplication.getLoginBean().getUserID()!=null&&campaignPicDetails.detailBean.getActivityPicOrganizerID().equals(MyApplication.getLoginBean().getUserID())) {	//自己发布的照片
								campaignPicDetails.deleteButton.setVisibility(View.VISIBLE);
							}else {
								campaignPicDetails.deleteButton.setVisibility(View.INVISIBLE);
							}
							
							ImageLoader.getInstance().loadImage(campaignPicDetails.detailBean.getActivityPicUrl(), new CampaignPicDetailsImageListener(this));
							campaignPicDetails.userNameView.setText(campaignPicDetails.detailBean.getActivityPicOrganizerName());	//发布者名称
							SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
							// The time is in seconds: "86400" becomes 86400000 ms and is shown as
							// yyyy-MM-dd in the default time zone.
							String str = format.format(new Date(Integer.parseInt(campaignPicDetails.detailBean.getActivityPicTime())*1000L));	//发布时间
							campaignPicDetails.timeView.setText(str);	//时间
							campaignPicDetails.contentView.setText(campaignPicDetails.detailBean.getActivityPicIntroduction()); //描述
							campaignPicDetails.commentNumView.setText(campaignPicDetails.detailBean.getActivityPicRespondNum()+"回应");//评论数量
							// An isLike of "1" shows the praised icon, and any other value shows
							// the unpraised one.
							if (campaignPicDetails.detailBean.getIsLike().equals("1")) {	//已赞
								campaignPicDetails.likeButton.setCompoundDrawablesWithIntrinsicBounds(campaignPicDetails.context.getResources().getDrawable(R.drawable.icon_praise_yes), null, null, null);
							}else {
								campaignPicDetails.likeButton.setCompoundDrawablesWithIntrinsicBounds(campaignPicDetails.context.getResources().getDrawable(R.drawable.icon_praise_no), null, null, null);
							}
							campaignPicDetails.likeNumView.setText(campaignPicDetails.detailBean.getActivityPicPraisePeopleNum());	//赞数量
							
							campaignPicDetails.showPraisePeoples();	//点赞头像
							
							
							// Auto-load is on only when the first page holds 10 or more comments,
							// the same rule the load-more listener uses.
							if (campaignPicDetails.comments.size()>=10) {	//10条以上显示加载更多
								campaignPicDetails.listView.setAutoLoad(true);
							}else {
								campaignPicDetails.listView.setAutoLoad(false);
							}
			}else {
				campaignPicDetails.Toast_Show(campaignPicDetails.context, jsonObject.getString("resultDesc"));
				campaignPicDetails.finish();
				campaignPicDetails.closeActivityAnim();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
					
		
	}

}
