/*
 * Holds one comment as eleven String fields and an array of labImgUrl, with accessors and no
 * logic. The fields cover the author, the text, attached images, counts and three flags, so one
 * object describes a complete entry. Nothing is parsed or validated here.
 */
package com.selrirex.bean;

import java.io.Serializable;

/**
 * 实验室评论
 *
 */
public class comment implements Serializable{

	private static final long serialVersionUID = 1L;
	private String commentId;
	private String userId;
	private String userName;
	private String userIcon;
	private String userCommentDatils;
	/**
	 * The array is stored and returned by reference, so edits made through either side show in
	 * both; null means no array was set.
	 */
	private labImgUrl[] userCommenturl;
	private String commentDate;
	/**
	 * commentNum and praiseNum are text counts; updating one, for example "4" to "5", needs
	 * parsing and formatting back, which fails on null or non-numeric text.
	 */
	private String commentNum;
	private String praiseNum;
	/**
	 * isPraise, isCollect and isGetIntegral are String flags; the class ties none of them to the
	 * counts above, so changing a flag leaves praiseNum as it was.
	 */
	private String isPraise;
	private String isCollect;
	private String isGetIntegral;

	public String getCommentId() {
		return commentId;
	}
	public void setCommentId(String commentId) {
		this.commentId = commentId;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getUserIcon() {
		return userIcon;
	}
	public void setUserIcon(String userIcon) {
		this.userIcon = userIcon;
	}
	public String getUserCommentDatils() {
		return userCommentDatils;
	}
	public void setUserCommentDatils(String userCommentDatils) {
		this.userCommentDatils = userCommentDatils;
	}
	public labImgUrl[] getUserCommenturl() {
		return userCommenturl;
	}
	public void setUserCommenturl(labImgUrl[] userCommenturl) {
		this.userCommenturl = userCommenturl;
	}
	public String getCommentDate() {
		return commentDate;
	}
	public void setCommentDate(String commentDate) {
		this.commentDate = commentDate;
	}
	public String getCommentNum() {
		return commentNum;
	}
	public void setCommentNum(String commentNum) {
		this.commentNum = commentNum;
	}
	public String getPraiseNum() {
		return praiseNum;
	}
	public void setPraiseNum(String praiseNum) {
		this.praiseNum = praiseNum;
	}
	public String getIsPraise() {
		return isPraise;
	}
	public void setIsPraise(String isPraise) {
		this.isPraise = isPraise;
	}
	public String getIsCollect() {
		return isCollect;
	}
	public void setIsCollect(String isCollect) {
		this.isCollect = isCollect;
	}
	public String getIsGetIntegral() {
		return isGetIntegral;
	}
	public void setIsGetIntegral(String isGetIntegral) {
		this.isGetIntegral = isGetIntegral;
	}
}
