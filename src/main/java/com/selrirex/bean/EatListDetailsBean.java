/*
 * Serializable details of a list: the author's id, icon and name, the title, content and time, two
 * counts, and two per-viewer flags, isCollect and isPraise.
 */
package com.selrirex.bean;

import java.io.Serializable;

/**
 * 吃货单详情
 *
 */
public class EatListDetailsBean implements Serializable{

	private static final long serialVersionUID = 1L;
	/**
	 * Spelled userid, not userId; the bean property name follows the getter spelling.
	 */
	private String userid;
	private String userIcon;
	private String userName;
	private String title;
	private String content;
	/**
	 * Kept as given; no date format is applied.
	 */
	private String time;
	/**
	 * menuNum and collectNum are strings and are not kept in step with any list size here.
	 */
	private String menuNum;
	private String collectNum;
	/**
	 * Flags are strings; the accessors neither check nor convert their values.
	 */
	private String isCollect;
	private String isPraise;

	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getUserIcon() {
		return userIcon;
	}
	public void setUserIcon(String userIcon) {
		this.userIcon = userIcon;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getMenuNum() {
		return menuNum;
	}
	public void setMenuNum(String menuNum) {
		this.menuNum = menuNum;
	}
	public String getCollectNum() {
		return collectNum;
	}
	public void setCollectNum(String collectNum) {
		this.collectNum = collectNum;
	}
	public String getIsCollect() {
		return isCollect;
	}
	public void setIsCollect(String isCollect) {
		this.isCollect = isCollect;
	}
	public String getIsPraise() {
		return isPraise;
	}
	public void setIsPraise(String isPraise) {
		this.isPraise = isPraise;
	}
}
