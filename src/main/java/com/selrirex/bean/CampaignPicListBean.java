/*
 * Serializable holder for picture ids and links of a campaign. Besides the first id/url pair it
 * has three numbered pairs, so one instance can carry up to four pictures; each field is set and
 * read on its own.
 */
package com.selrirex.bean;

import java.io.Serializable;

public class CampaignPicListBean implements Serializable{
	/**
	 * Fixed serial version, so serialized instances match this class definition only while the
	 * value is kept.
	 */
	private static final long serialVersionUID = 7243221983358766848L;
	//图片列表接口
	//图片ID
	private String activityPicId;
	//图片链接
	private String activityPicUrl;
	
	/**
	 * Numbered pairs 1 to 3 sit alongside the unnumbered pair; each id belongs with the url of the
	 * same number, but nothing enforces that pairing, so unused slots stay null.
	 */
	private String activityPicId1;
	private String activityPicUrl1;
	private String activityPicId2;
	private String activityPicUrl2;
	private String activityPicId3;
	private String activityPicUrl3;
	
	/**
	 * Accessors do no bounds or null checks; an unfilled slot simply returns null.
	 */
	public String getActivityPicId() {
		return activityPicId;
	}
	public void setActivityPicId(String activityPicId) {
		this.activityPicId = activityPicId;
	}
	public String getActivityPicUrl() {
		return activityPicUrl;
	}
	public void setActivityPicUrl(String activityPicUrl) {
		this.activityPicUrl = activityPicUrl;
	}
	public String getActivityPicId1() {
		return activityPicId1;
	}
	public void setActivityPicId1(String activityPicId1) {
		this.activityPicId1 = activityPicId1;
	}
	public String getActivityPicUrl1() {
		return activityPicUrl1;
	}
	public void setActivityPicUrl1(String activityPicUrl1) {
		this.activityPicUrl1 = activityPicUrl1;
	}
	public String getActivityPicId2() {
		return activityPicId2;
	}
	public void setActivityPicId2(String activityPicId2) {
		this.activityPicId2 = activityPicId2;
	}
	public String getActivityPicUrl2() {
		return activityPicUrl2;
	}
	public void setActivityPicUrl2(String activityPicUrl2) {
		this.activityPicUrl2 = activityPicUrl2;
	}
	public String getActivityPicId3() {
		return activityPicId3;
	}
	public void setActivityPicId3(String activityPicId3) {
		this.activityPicId3 = activityPicId3;
	}
	public String getActivityPicUrl3() {
		return activityPicUrl3;
	}
	public void setActivityPicUrl3(String activityPicUrl3) {
		this.activityPicUrl3 = activityPicUrl3;
	}
	
}
