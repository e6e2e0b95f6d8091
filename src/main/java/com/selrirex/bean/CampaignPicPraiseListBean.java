/*
 * Data holder for one user who liked a campaign picture: id, name, picture link, two relationship
 * codes, fan and menu counts, and the like date. All are strings stored and returned as given, so
 * interpreting codes, counts or dates falls to callers.
 */
package com.selrirex.bean;

//点赞用户数据模型
public class CampaignPicPraiseListBean {
	
	/**
	 * Id, name and picture link of the liking user are independent strings; nothing ties them
	 * together here.
	 */
	private String activityPicPraisePeopleId;
	private String activityPicPraisePeopleName;
	private String activityPicPraisePeoplePic;
	//0，互相关注；1，我关注TA；2，未关注
	private String activityPicPraiseUserRelationship;
	/**
	 * A second relationship field separate from activityPicPraiseUserRelationship; each has its
	 * own accessors and is set independently.
	 */
	private String activityPicPraiseRelationship;
	/**
	 * Fan and menu counts are text; parsing them as numbers is up to the caller and fails on null
	 * or non-digit input.
	 */
	private String activityPicFansNum;
	private String activityPicMenuNum;
	/**
	 * Like date kept as an unparsed string.
	 */
	private String activityPicPraiseDate;
	
	
	public String getActivityPicPraisePeopleId() {
		return activityPicPraisePeopleId;
	}
	public void setActivityPicPraisePeopleId(String activityPicPraisePeopleId) {
		this.activityPicPraisePeopleId = activityPicPraisePeopleId;
	}
	public String getActivityPicPraiseUserRelationship() {
		return activityPicPraiseUserRelationship;
	}
	public void setActivityPicPraiseUserRelationship(
			String activityPicPraiseUserRelationship) {
		this.activityPicPraiseUserRelationship = activityPicPraiseUserRelationship;
	}
	public String getActivityPicMenuNum() {
		return activityPicMenuNum;
	}
	public void setActivityPicMenuNum(String activityPicMenuNum) {
		this.activityPicMenuNum = activityPicMenuNum;
	}
	public String getActivityPicFansNum() {
		return activityPicFansNum;
	}
	public void setActivityPicFansNum(String activityPicFansNum) {
		this.activityPicFansNum = activityPicFansNum;
	}
	public String getActivityPicPraisePeoplePic() {
		return activityPicPraisePeoplePic;
	}
	public void setActivityPicPraisePeoplePic(String activityPicPraisePeoplePic) {
		this.activityPicPraisePeoplePic = activityPicPraisePeoplePic;
	}
	public String getActivityPicPraisePeopleName() {
		return activityPicPraisePeopleName;
	}
	public void setActivityPicPraisePeopleName(String activityPicPraisePeopleName) {
		this.activityPicPraisePeopleName = activityPicPraisePeopleName;
	}
	public String getActivityPicPraiseDate() {
		return activityPicPraiseDate;
	}
	public void setActivityPicPraiseDate(String activityPicPraiseDate) {
		this.activityPicPraiseDate = activityPicPraiseDate;
	}
	public String getActivityPicPraiseRelationship() {
		return activityPicPraiseRelationship;
	}
	public void setActivityPicPraiseRelationship(
			String activityPicPraiseRelationship) {
		this.activityPicPraiseRelationship = activityPicPraiseRelationship;
	}
}
