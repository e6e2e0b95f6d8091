/*
 * Holds one owned entry as nine String fields with accessors only; it performs no conversion, so
 * status, date and counts all remain text.
 */
package com.selrirex.bean;

import java.io.Serializable;

/**
 * 我的菜谱
 *
 */
public class MyMenuBean implements Serializable{

	private static final long serialVersionUID = 1L;
	private String menuId;
	private String menuTitle;
	private String menuPic;
	/**
	 * Any status value is stored verbatim and never validated here.
	 */
	private String menuStatus;
	/**
	 * Date as text; comparing two values as strings orders them correctly only when both share one
	 * fixed-width format.
	 */
	private String menuDate;
	/**
	 * The four counters through praiseNum are Strings; numeric use needs parsing, which fails on
	 * null or non-numeric text.
	 */
	private String makeNum;
	private String collectNum;
	private String commentNum;
	private String praiseNum;

	public String getMenuId() {
		return menuId;
	}
	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}
	public String getMenuTitle() {
		return menuTitle;
	}
	public void setMenuTitle(String menuTitle) {
		this.menuTitle = menuTitle;
	}
	public String getMenuPic() {
		return menuPic;
	}
	public void setMenuPic(String menuPic) {
		this.menuPic = menuPic;
	}
	public String getMenuStatus() {
		return menuStatus;
	}
	public void setMenuStatus(String menuStatus) {
		this.menuStatus = menuStatus;
	}
	public String getMenuDate() {
		return menuDate;
	}
	public void setMenuDate(String menuDate) {
		this.menuDate = menuDate;
	}
	public String getMakeNum() {
		return makeNum;
	}
	public void setMakeNum(String makeNum) {
		this.makeNum = makeNum;
	}
	public String getCollectNum() {
		return collectNum;
	}
	public void setCollectNum(String collectNum) {
		this.collectNum = collectNum;
	}
	public String getCommentNum() {
		return commentNum;
	}
	public void setCommentNum(String commentNum) {
		this.commentNum = commentNum;
	}
	public String getPraiseNum() {
		return praiseNum;
	}
	public void setPraiseNum(String praiseNum) {
		this.praiseNum = praiseNum;
	}
}
