/*
 * Holds one conversation-list row as six String fields with plain accessors; it stores and returns
 * values exactly as given.
 */
package com.selrirex.bean;

import java.io.Serializable;

/**
 * 消息列表
 *
 */
public class MessagelistBean implements Serializable{

	private static final long serialVersionUID = 1L;
	private String messageUserId;
	private String messageUserName;
	private String messageUserIcon;
	private String messageContent;
	/**
	 * Stored as text, so ordering rows by date with string comparison is only correct if every
	 * value uses the same fixed-width format.
	 */
	private String messageDate;
	/**
	 * A String flag rather than a boolean; it is null until set, and any value is accepted.
	 */
	private String isRead;

	public String getMessageUserId() {
		return messageUserId;
	}
	public void setMessageUserId(String messageUserId) {
		this.messageUserId = messageUserId;
	}
	public String getMessageUserName() {
		return messageUserName;
	}
	public void setMessageUserName(String messageUserName) {
		this.messageUserName = messageUserName;
	}
	public String getMessageUserIcon() {
		return messageUserIcon;
	}
	public void setMessageUserIcon(String messageUserIcon) {
		this.messageUserIcon = messageUserIcon;
	}
	public String getMessageContent() {
		return messageContent;
	}
	public void setMessageContent(String messageContent) {
		this.messageContent = messageContent;
	}
	public String getMessageDate() {
		return messageDate;
	}
	public void setMessageDate(String messageDate) {
		this.messageDate = messageDate;
	}
	public String getIsRead() {
		return isRead;
	}
	public void setIsRead(String isRead) {
		this.isRead = isRead;
	}
}
