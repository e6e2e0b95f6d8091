/*
 * Holds one comment as eight String fields with getters and setters and no behavior, Serializable
 * so it can be passed between components intact.
 */
package com.selrirex.bean;

import java.io.Serializable;

/**
 * 菜谱评论
 *
 */
public class RecipeCommentBean implements Serializable{

	private static final long serialVersionUID = 1L;
	/**
	 * userId, userName and userIcon describe one user while commentUserID and commentUserName
	 * describe a second; the class keeps both sets with no rule linking them.
	 */
	private String userId;
	private String userName;
	private String userIcon;
	private String commentContent;
	/**
	 * Text only; sorting comments by this value with string comparison works only if all dates
	 * share one fixed-width format.
	 */
	private String commentDate;
	private String commentUserID;
	private String commentUserName;
	/**
	 * Held apart from the user ids and never checked for uniqueness here.
	 */
	private String commentId;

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
	public String getCommentContent() {
		return commentContent;
	}
	public void setCommentContent(String commentContent) {
		this.commentContent = commentContent;
	}
	public String getCommentDate() {
		return commentDate;
	}
	public void setCommentDate(String commentDate) {
		this.commentDate = commentDate;
	}
	public String getCommentUserID() {
		return commentUserID;
	}
	public void setCommentUserID(String commentUserID) {
		this.commentUserID = commentUserID;
	}
	public String getCommentUserName() {
		return commentUserName;
	}
	public void setCommentUserName(String commentUserName) {
		this.commentUserName = commentUserName;
	}
	public String getCommentId() {
		return commentId;
	}
	public void setCommentId(String commentId) {
		this.commentId = commentId;
	}
}
