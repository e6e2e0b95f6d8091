/*
 * One comment on a campaign picture: ids, name and icon of the commenter, a comment id, the id and
 * name of the person being answered, and the text. Fields are set and read directly, with no link
 * kept between ids and names.
 */
package com.selrirex.bean;

public class CampaignPicDetailsCommentBean {
	//活动图片评论
	
	//评论人的ID
	private String peopleId;
	//评论人的名字
	private String peopleName;
	//评论人的icon
	private String peopleIcon;
	//评论的ID
	private String discussID;
	
	public String getPeopleIcon() {
		return peopleIcon;
	}
	public void setPeopleIcon(String peopleIcon) {
		this.peopleIcon = peopleIcon;
	}
	/**
	 * The reply-target id and name are independent of the commenter fields; they stay null when
	 * the setters are not called.
	 */
	public String getToPeopleId() {
		return toPeopleId;
	}
	public void setToPeopleId(String toPeopleId) {
		this.toPeopleId = toPeopleId;
	}
	public String getToPeopleName() {
		return toPeopleName;
	}
	public void setToPeopleName(String toPeopleName) {
		this.toPeopleName = toPeopleName;
	}
	//评论给的人
	private String toPeopleId;
	private String toPeopleName;
	
	public String getPeopleId() {
		return peopleId;
	}
	
	public String getDiscussID() {
		return discussID;
	}
	public void setDiscussID(String discussID) {
		this.discussID = discussID;
	}
	public void setPeopleId(String peopleId) {
		this.peopleId = peopleId;
	}
	public String getPeopleName() {
		return peopleName;
	}
	public void setPeopleName(String peopleName) {
		this.peopleName = peopleName;
	}
	/**
	 * Comment text is stored as given, with no length limit or trimming.
	 */
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	//评论的内容
	private String content;
}
