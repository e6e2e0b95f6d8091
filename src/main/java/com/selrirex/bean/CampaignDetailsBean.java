/*
 * Data holder for one campaign's detail screen: text fields for title, cover link, duration,
 * organizer, address, introduction, dates, counts and flags, plus two nested lists of topics and
 * posted pictures. Accessors only store or return references, so the lists are shared with whoever
 * set them and nothing checks their contents.
 */
package com.selrirex.bean;

import java.util.List;

/**
 * Fields stay null until their setters run; an instance built without the setters has null lists
 * as well as null strings.
 */
public class CampaignDetailsBean {
	//活动详情接口

	//主题
	private String activityTitle;
	//封面图片链接
	private String activityCoverPicUrl;
	//持续时间
	private String activityDuration;
	//剩余时间统计
	private String activityDayToEnd;
	//活动举办方
	private String activityOrganizerName;
	//活动举办方ID
	private String activityOrganizerId;
	//活动地址
	private String activityAddress;
	//活动介绍
	private String activityIntroduction;
	//对应的活动话题列表
	private List<CampaignDetailsTopicBean> activityTopic;
	//话题开始时间
	private String activityStartDate;
	//话题结束时间
	private String activityEndDate;
	//活动已经点赞人数
	private String activityPraiseNum;
	//是否已经点过赞了
	private String isLike;
	//是否一挑战过
	private String isJoin;
	//已经参与人数
	private String joinNum;
	//已经发过的图片列表
	private List<CampaignPicListBean> activityPic;
	
	/**
	 * Returns the stored list itself, so changes a caller makes to it are seen by every other
	 * holder of this bean; it is null if setActivityTopic was never called.
	 */
	public List<CampaignDetailsTopicBean> getActivityTopic() {
		return activityTopic;
	}
	/**
	 * Start and end dates are free text; no parsing happens and nothing checks that the start
	 * comes before the end.
	 */
	public String getActivityStartDate() {
		return activityStartDate;
	}
	public void setActivityStartDate(String activityStartDate) {
		this.activityStartDate = activityStartDate;
	}
	public String getActivityEndDate() {
		return activityEndDate;
	}
	public void setActivityEndDate(String activityEndDate) {
		this.activityEndDate = activityEndDate;
	}
	/**
	 * Keeps the caller's list reference instead of copying it, so later edits to that list show up
	 * here.
	 */
	public void setActivityTopic(List<CampaignDetailsTopicBean> activityTopic) {
		this.activityTopic = activityTopic;
	}
	/**
	 * List of CampaignPicListBean entries; since each entry can carry several id/url pairs, its
	 * size need not match the picture count.
	 */
	public List<CampaignPicListBean> getActivityPic() {
		return activityPic;
	}
	public void setActivityPic(List<CampaignPicListBean> activityPic) {
		this.activityPic = activityPic;
	}
	/**
	 * joinNum is a separate string from activityPraiseNum and from the list sizes; nothing keeps
	 * these counts in step.
	 */
	public String getJoinNum() {
		return joinNum;
	}
	public void setJoinNum(String joinNum) {
		this.joinNum = joinNum;
	}
	public String getActivityDayToEnd() {
		return activityDayToEnd;
	}
	public void setActivityDayToEnd(String activityDayToEnd) {
		this.activityDayToEnd = activityDayToEnd;
	}
	
	public String getActivityTitle() {
		return activityTitle;
	}
	public void setActivityTitle(String activityTitle) {
		this.activityTitle = activityTitle;
	}
	public String getActivityCoverPicUrl() {
		return activityCoverPicUrl;
	}
	public void setActivityCoverPicUrl(String activityCoverPicUrl) {
		this.activityCoverPicUrl = activityCoverPicUrl;
	}
	public String getActivityDuration() {
		return activityDuration;
	}
	public void setActivityDuration(String activityDuration) {
		this.activityDuration = activityDuration;
	}
	public String getActivityOrganizerName() {
		return activityOrganizerName;
	}
	public void setActivityOrganizerName(String activityOrganizerName) {
		this.activityOrganizerName = activityOrganizerName;
	}
	public String getActivityOrganizerId() {
		return activityOrganizerId;
	}
	public void setActivityOrganizerId(String activityOrganizerId) {
		this.activityOrganizerId = activityOrganizerId;
	}
	public String getActivityAddress() {
		return activityAddress;
	}
	public void setActivityAddress(String activityAddress) {
		this.activityAddress = activityAddress;
	}
	public String getActivityIntroduction() {
		return activityIntroduction;
	}
	public void setActivityIntroduction(String activityIntroduction) {
		this.activityIntroduction = activityIntroduction;
	}
	/**
	 * isLike and isJoin are strings, so their state is whatever text the source supplied and
	 * callers must compare that text.
	 */
	public String getIsLike() {
		return isLike;
	}
	public void setIsLike(String isLike) {
		this.isLike = isLike;
	}
	public String getIsJoin() {
		return isJoin;
	}
	public void setIsJoin(String isJoin) {
		this.isJoin = isJoin;
	}
	public String getActivityPraiseNum() {
		return activityPraiseNum;
	}
	public void setActivityPraiseNum(String activityPraiseNum) {
		this.activityPraiseNum = activityPraiseNum;
	}
	
}
