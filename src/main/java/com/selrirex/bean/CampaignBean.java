/*
 * Plain data holder for one item of the campaign list, with title, display type, id, duration,
 * time to end, address, picture link, tags, like and participant counts, and a change flag. All
 * values are strings and each accessor only stores or returns its field, so any parsing or
 * comparison is left to callers.
 */
package com.selrirex.bean;

//发现列表接口
public class CampaignBean {

	//活动主题
	private String activityTitle;
	//活动显示形式[pic是照片；img是图片链接]
	private String activityPicType;
	//活动ID
	private String activityId;
	//活动持续时间
	private String activityDuration;
	//活动显示在距离结束多久
	private String activityDayToEnd;
	//活动地址
	private String activityAddress;
	//活动图片链接
	private String activityPicUrl;
	//活动标签列表
	private String activityTag;
	//活动有多人点赞
	private String activityPraiseNum;
	//活动参与挑战人数
	private String activityJoinNum;
	//是否改变
	private String isCheck;
	
	/**
	 * isCheck is a String rather than a boolean, so callers must compare its text; it is null
	 * until set.
	 */
	public String getIsCheck() {
		return isCheck;
	}
	public void setIsCheck(String isCheck) {
		this.isCheck = isCheck;
	}
	/**
	 * Per the field comment the type separates a photo from an image link; the getter returns the
	 * raw string, so the check must be a string comparison.
	 */
	public String getActivityPicType() {
		return activityPicType;
	}
	public void setActivityPicType(String activityPicType) {
		this.activityPicType = activityPicType;
	}
	public String getActivityId() {
		return activityId;
	}
	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}
	public String getActivityTitle() {
		return activityTitle;
	}
	public void setActivityTitle(String activityTitle) {
		this.activityTitle = activityTitle;
	}
	public String getActivityDuration() {
		return activityDuration;
	}
	public void setActivityDuration(String activityDuration) {
		this.activityDuration = activityDuration;
	}
	public String getActivityAddress() {
		return activityAddress;
	}
	public void setActivityAddress(String activityAddress) {
		this.activityAddress = activityAddress;
	}
	public String getActivityTag() {
		return activityTag;
	}
	public void setActivityTag(String activityTag) {
		this.activityTag = activityTag;
	}
	/**
	 * Time-to-end is kept as text exactly as received; no date arithmetic happens here.
	 */
	public String getActivityDayToEnd() {
		return activityDayToEnd;
	}
	public void setActivityDayToEnd(String activityDayToEnd) {
		this.activityDayToEnd = activityDayToEnd;
	}
	/**
	 * Like and join counts are strings; turning one into a number with Integer.parseInt throws
	 * NumberFormatException when it is null or not numeric.
	 */
	public String getActivityPraiseNum() {
		return activityPraiseNum;
	}
	public void setActivityPraiseNum(String activityPraiseNum) {
		this.activityPraiseNum = activityPraiseNum;
	}
	public String getActivityJoinNum() {
		return activityJoinNum;
	}
	public void setActivityJoinNum(String activityJoinNum) {
		this.activityJoinNum = activityJoinNum;
	}
	/**
	 * URL string stored as given, with no validation or loading here.
	 */
	public String getActivityPicUrl() {
		return activityPicUrl;
	}
	public void setActivityPicUrl(String activityPicUrl) {
		this.activityPicUrl = activityPicUrl;
	}
	
}
