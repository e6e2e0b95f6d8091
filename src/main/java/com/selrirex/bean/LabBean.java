/*
 * Serializable lab post: id, title, body text in labCommentDetails, the author's id, name and
 * touxiang, a date, praise, comment and collect counts, and two per-viewer flags.
 */
package com.selrirex.bean;

import java.io.Serializable;

/**
 * 实验室
 *
 */
public class LabBean implements Serializable{

	/**
	 * Explicit stream id, so adding methods does not change it.
	 */
	private static final long serialVersionUID = 1L;
	private String labId;
	private String labTitle;
	/**
	 * Body text of the post; LabAnswerBean carries commentText instead.
	 */
	private String labCommentDetails;
	private String userid;
	private String username;
	private String touxiang;
	/**
	 * labDate stays the string it was set to.
	 */
	private String labDate;
	/**
	 * Counts are strings; any arithmetic needs parsing by the caller.
	 */
	private String praiseNum;
	private String commentNum;
	private String collectNum;
	/**
	 * Spelled isPraies, as are its getter and setter, so the bean property is isPraies, not
	 * LabAnswerBean's isPraise.
	 */
	private String isPraies;
	/**
	 * isCollect is a string flag, unchecked here.
	 */
	private String isCollect;

	public String getLabId() {
		return labId;
	}
	public void setLabId(String labId) {
		this.labId = labId;
	}
	public String getLabTitle() {
		return labTitle;
	}
	public void setLabTitle(String labTitle) {
		this.labTitle = labTitle;
	}
	public String getLabCommentDetails() {
		return labCommentDetails;
	}
	public void setLabCommentDetails(String labCommentDetails) {
		this.labCommentDetails = labCommentDetails;
	}
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getTouxiang() {
		return touxiang;
	}
	public void setTouxiang(String touxiang) {
		this.touxiang = touxiang;
	}
	public String getLabDate() {
		return labDate;
	}
	public void setLabDate(String labDate) {
		this.labDate = labDate;
	}
	public String getPraiseNum() {
		return praiseNum;
	}
	public void setPraiseNum(String praiseNum) {
		this.praiseNum = praiseNum;
	}
	public String getCommentNum() {
		return commentNum;
	}
	public void setCommentNum(String commentNum) {
		this.commentNum = commentNum;
	}
	public String getCollectNum() {
		return collectNum;
	}
	public void setCollectNum(String collectNum) {
		this.collectNum = collectNum;
	}
	public String getIsPraies() {
		return isPraies;
	}
	public void setIsPraies(String isPraies) {
		this.isPraies = isPraies;
	}
	public String getIsCollect() {
		return isCollect;
	}
	public void setIsCollect(String isCollect) {
		this.isCollect = isCollect;
	}
}
