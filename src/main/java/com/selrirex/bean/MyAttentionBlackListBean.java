/*
 * Holds one user row as five String fields with accessors and no logic, Serializable so it can be
 * passed whole.
 */
package com.selrirex.bean;

import java.io.Serializable;

/**
 * 黑名单
 *
 */
public class MyAttentionBlackListBean implements Serializable{

	private static final long serialVersionUID = 1L;
	private String userId;
	private String userName;
	private String userIcon;
	/**
	 * Both counts are Strings; showing them needs no conversion, but adding to or comparing them
	 * numerically needs parsing, which fails on null or non-numeric text.
	 */
	private String peopleMenuNum;
	private String peopleFansNum;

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
	public String getPeopleMenuNum() {
		return peopleMenuNum;
	}
	public void setPeopleMenuNum(String peopleMenuNum) {
		this.peopleMenuNum = peopleMenuNum;
	}
	public String getPeopleFansNum() {
		return peopleFansNum;
	}
	public void setPeopleFansNum(String peopleFansNum) {
		this.peopleFansNum = peopleFansNum;
	}
}
