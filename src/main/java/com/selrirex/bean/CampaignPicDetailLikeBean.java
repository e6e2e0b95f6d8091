/*
 * Holds one person shown as having liked or commented on a campaign picture: an id and an icon
 * link, both strings set and read directly.
 */
package com.selrirex.bean;

public class CampaignPicDetailLikeBean {
	//活动图片已经点赞或者评论的人物列表
	private String peopleId;
	
	public String getPeoplePicUrl() {
		return peoplePicUrl;
	}
	public void setPeoplePicUrl(String peoplePicUrl) {
		this.peoplePicUrl = peoplePicUrl;
	}
	public String getPeopleId() {
		return peopleId;
	}
	public void setPeopleId(String peopleId) {
		this.peopleId = peopleId;
	}
	//人物icon链接
	private String peoplePicUrl;
}
