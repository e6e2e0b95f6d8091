/*
 * Carries one list entry that pairs a user (userid, userName, touxiang) with a menu (menuId,
 * menuTitle, menuPic, menudate) and its counters and flags, as thirteen String fields with plain
 * accessor pairs. It is Serializable with a fixed serialVersionUID, and the static
 * getSerialversionuid only exposes that constant.
 */
package com.selrirex.bean;

import java.io.Serializable;

public class FriendCollectListBean implements Serializable {
	/**
	 * Changing this constant makes objects serialized under the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 417508974114600585L;
	private String userid;
	private String isCollect;
	/**
	 * Spelled isPraies, and its accessors follow that spelling; renaming any of them changes the
	 * bean property name.
	 */
	private String isPraies;
	/**
	 * Counts are text; parse before arithmetic and expect NumberFormatException on null or
	 * non-numeric values.
	 */
	private String praiseNum;
	private String commentNum;
	private String menudate;
	private String touxiang;
	private String menuPic;
	private String menuTitle;
	private String userName;
	private String collectNum;
	private String makeNum;
	private String menuId;
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getIsCollect() {
		return isCollect;
	}
	public void setIsCollect(String isCollect) {
		this.isCollect = isCollect;
	}
	public String getIsPraies() {
		return isPraies;
	}
	public void setIsPraies(String isPraies) {
		this.isPraies = isPraies;
	}
	public String getPraiseNum() {
		return praiseNum;
	}
	public void setPraiseNum(String praiseNum) {
		this.praiseNum = praiseNum;
	}
	public String getCommentNum() {
		return commentNum;
	}
	public void setCommentNum(String commentNum) {
		this.commentNum = commentNum;
	}
	
	public String getMenudate() {
		return menudate;
	}
	public void setMenudate(String menudate) {
		this.menudate = menudate;
	}
	public String getTouxiang() {
		return touxiang;
	}
	public void setTouxiang(String touxiang) {
		this.touxiang = touxiang;
	}
	public String getMenuPic() {
		return menuPic;
	}
	public void setMenuPic(String menuPic) {
		this.menuPic = menuPic;
	}
	public String getMenuTitle() {
		return menuTitle;
	}
	public void setMenuTitle(String menuTitle) {
		this.menuTitle = menuTitle;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getCollectNum() {
		return collectNum;
	}
	public void setCollectNum(String collectNum) {
		this.collectNum = collectNum;
	}
	public String getMakeNum() {
		return makeNum;
	}
	public void setMakeNum(String makeNum) {
		this.makeNum = makeNum;
	}
	public String getMenuId() {
		return menuId;
	}
	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}
	/**
	 * Static, so bean introspection does not treat it as a property.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	
}
