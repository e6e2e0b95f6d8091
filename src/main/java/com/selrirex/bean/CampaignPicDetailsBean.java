/*
 * Data holder for one campaign picture's detail view: link, upload time, uploader id, name and
 * icon, like and follow flags, caption, two count strings, and nested lists of likers and
 * comments. Accessors only store or return references; the counts and the lists are set
 * separately, so they can disagree.
 */
package com.selrirex.bean;

import java.util.List;

//活动图片详情接口
public class CampaignPicDetailsBean {

	//图片链接
	private String activityPicUrl;
	//图片上传日期
	private String activityPicTime;
	//图片上传作者id
	private String activityPicOrganizerID;
	//图片上传作者名字
	private String activityPicOrganizerName;
	//图片上传作者pic
	private String activityPicOrganizerPicUrl;
	//判断是否已经点过赞
	private String isLike;
	//判断是否已经增加此人
	private String isAttention;
	//作者Shout
	private String activityPicIntroduction;
	//已经参与的人数
	private String activityPicPraisePeopleNum;
	//已经回复人的数量
	private String activityPicRespondNum;
	//已经点赞或者评论的人物列表
	private List<CampaignPicDetailLikeBean> praisePeoples;
	//评论列表
	private List<CampaignPicDetailsCommentBean> respondPeoples;
	
	
	/**
	 * Uploader id as a plain string; nothing here links it to the uploader name or icon fields.
	 */
	public String getActivityPicOrganizerID() {
		return activityPicOrganizerID;
	}
	public void setActivityPicOrganizerID(String activityPicOrganizerID) {
		this.activityPicOrganizerID = activityPicOrganizerID;
	}
	/**
	 * Stored list of CampaignPicDetailLikeBean, returned as the same reference, so edits through
	 * either side are shared; null until set.
	 */
	public List<CampaignPicDetailLikeBean> getPraisePeoples() {
		return praisePeoples;
	}
	public void setPraisePeoples(List<CampaignPicDetailLikeBean> praisePeoples) {
		this.praisePeoples = praisePeoples;
	}
	/**
	 * Comments are CampaignPicDetailsCommentBean entries; the list is kept as given, so its order
	 * is whatever the setter received.
	 */
	public List<CampaignPicDetailsCommentBean> getRespondPeoples() {
		return respondPeoples;
	}
	public void setRespondPeoples(
			List<CampaignPicDetailsCommentBean> respondPeoples) {
		this.respondPeoples = respondPeoples;
	}
	public String getActivityPicOrganizerPicUrl() {
		return activityPicOrganizerPicUrl;
	}
	public void setActivityPicOrganizerPicUrl(String activityPicOrganizerPicUrl) {
		this.activityPicOrganizerPicUrl = activityPicOrganizerPicUrl;
	}
	public String getActivityPicOrganizerName() {
		return activityPicOrganizerName;
	}
	public void setActivityPicOrganizerName(String activityPicOrganizerName) {
		this.activityPicOrganizerName = activityPicOrganizerName;
	}
	public String getActivityPicTime() {
		return activityPicTime;
	}
	public void setActivityPicTime(String activityPicTime) {
		this.activityPicTime = activityPicTime;
	}
	public String getActivityPicUrl() {
		return activityPicUrl;
	}
	public void setActivityPicUrl(String activityPicUrl) {
		this.activityPicUrl = activityPicUrl;
	}
	public String getActivityPicIntroduction() {
		return activityPicIntroduction;
	}
	public void setActivityPicIntroduction(String activityPicIntroduction) {
		this.activityPicIntroduction = activityPicIntroduction;
	}
	/**
	 * Praise and reply counts are strings set on their own; for example the reply count can say 5
	 * while respondPeoples holds only 3 entries, because nothing derives one from the other.
	 */
	public String getActivityPicPraisePeopleNum() {
		return activityPicPraisePeopleNum;
	}
	public void setActivityPicPraisePeopleNum(String activityPicPraisePeopleNum) {
		this.activityPicPraisePeopleNum = activityPicPraisePeopleNum;
	}
	public String getActivityPicRespondNum() {
		return activityPicRespondNum;
	}
	public void setActivityPicRespondNum(String activityPicRespondNum) {
		this.activityPicRespondNum = activityPicRespondNum;
	}
	/**
	 * isLike and isAttention are string flags, so a check must compare text, and an unset flag is
	 * null.
	 */
	public String getIsLike() {
		return isLike;
	}
	public void setIsLike(String isLike) {
		this.isLike = isLike;
	}
	public String getIsAttention() {
		return isAttention;
	}
	public void setIsAttention(String isAttention) {
		this.isAttention = isAttention;
	}
}
