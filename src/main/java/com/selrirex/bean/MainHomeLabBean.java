/*
 * Holds five String fields for one entry, set and read through plain accessors with no logic, so
 * every value arrives and leaves exactly as given.
 */
package com.selrirex.bean;

import java.io.Serializable;

/**
 * 首页实验室
 *
 */
public class MainHomeLabBean implements Serializable{

	private static final long serialVersionUID = 1L;
	private String id;
	private String title;
	/**
	 * Stored as free text like the other fields; whatever it encodes is interpreted by callers,
	 * not here.
	 */
	private String recommend;
	private String userId;
	private String userIcon;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getRecommend() {
		return recommend;
	}
	public void setRecommend(String recommend) {
		this.recommend = recommend;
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
