/*
 * Holds one row of a praise list as seven String fields (user, date, follow flag and two counts)
 * with plain accessors. It is Serializable under a fixed version number.
 */
package com.selrirex.bean;

import java.io.Serializable;

/**
 * 点赞列表展示信息
 *
 */
public class WorksPraiesListBean implements Serializable{

	/**
	 * Fixed so that Java serialization accepts instances stored before compatible edits, and a
	 * changed value rejects them.
	 */
	private static final long serialVersionUID = 1688523546705903687L;
	private String userid;
	private String userName;
	private String userIcon;
	private String praiseDate;
	private String isAttention;
	/**
	 * Both counts are text, so sorting rows by them as strings puts "10" before "9", and they must
	 * be parsed before comparing.
	 */
	private String fansNum;
	private String menuNum;
	
	public String getMenuNum() {
		return menuNum;
	}

	public void setMenuNum(String menuNum) {
		this.menuNum = menuNum;
	}

	public String getFansNum() {
		return fansNum;
	}

	public void setFansNum(String fansNum) {
		this.fansNum = fansNum;
	}

	public String getIsAttention() {
		return isAttention;
	}

	public void setIsAttention(String isAttention) {
		this.isAttention = isAttention;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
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

	public String getPraiseDate() {
		return praiseDate;
	}

	public void setPraiseDate(String praiseDate) {
		this.praiseDate = praiseDate;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
