/*
 * Holds three String fields for one listed person, exposed through getters and setters and
 * Serializable so instances can be passed whole.
 */
package com.selrirex.bean;

import java.io.Serializable;

/**
 * 中奖者
 *
 */
public class LuckyDrawNoticeListChildBean implements Serializable{

	private static final long serialVersionUID = 1L;
	private String userId;
	private String userName;
	/**
	 * Stored as text with no format check.
	 */
	private String mobile;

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
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
