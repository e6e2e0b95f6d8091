/*
 * Holds one list entry as seven String fields with accessors and no behavior; because it is
 * Serializable, all fields travel together when the object is passed.
 */
package com.selrirex.bean;

import java.io.Serializable;

/**
 * 首页列表
 *
 */
public class MainHomeListBean implements Serializable{

	private static final long serialVersionUID = 1L;
	private String id;
	/**
	 * Free text, so any branching on the kind of entry happens in callers by comparing strings.
	 */
	private String type;
	private String title;
	private String pic;
	/**
	 * A count kept as a String, so arithmetic or numeric sorting requires parsing, which fails on
	 * null or non-numeric text.
	 */
	private String seeNum;
	private String userId;
	private String userIcon;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getPic() {
		return pic;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	public String getSeeNum() {
		return seeNum;
	}
	public void setSeeNum(String seeNum) {
		this.seeNum = seeNum;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getUserIcon() {
		return userIcon;
	}
	public void setUserIcon(String userIcon) {
		this.userIcon = userIcon;
	}
}
