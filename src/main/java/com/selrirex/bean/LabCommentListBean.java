/*
 * Holds one reply entry as plain String fields with paired getters and setters and no logic, so it
 * can be filled field by field and passed between components through Java serialization.
 */
package com.selrirex.bean;

import java.io.Serializable;

/**
 * 实验室评论回复
 *
 */
public class LabCommentListBean implements Serializable{

	/**
	 * A fixed serialVersionUID keeps serialized instances readable after compatible field changes;
	 * changing it makes previously serialized data fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private String userId;
	private String userName;
	private String userIcon;
	private String replyContent;
	private String replyDate;
	/**
	 * Kept separately from userId, so a reply carries two user identities; nothing here ties the
	 * two together or checks them.
	 */
	private String replyUserID;
	private String replyUserName;
	private String replyID;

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
	public String getReplyContent() {
		return replyContent;
	}
	public void setReplyContent(String replyContent) {
		this.replyContent = replyContent;
	}
	public String getReplyDate() {
		return replyDate;
	}
	public void setReplyDate(String replyDate) {
		this.replyDate = replyDate;
	}
	public String getReplyUserID() {
		return replyUserID;
	}
	public void setReplyUserID(String replyUserID) {
		this.replyUserID = replyUserID;
	}
	public String getReplyUserName() {
		return replyUserName;
	}
	public void setReplyUserName(String replyUserName) {
		this.replyUserName = replyUserName;
	}
	public String getReplyID() {
		return replyID;
	}
	public void setReplyID(String replyID) {
		this.replyID = replyID;
	}
}
