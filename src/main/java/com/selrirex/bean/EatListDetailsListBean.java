/*
 * Serializable entry for one recipe in a list: the recipe's id, name and picture, its author's id,
 * name and icon, and a make count.
 */
package com.selrirex.bean;

import java.io.Serializable;

/**
 * 吃货单里的菜谱
 *
 */
public class EatListDetailsListBean implements Serializable{

	/**
	 * Explicit, so the stream id does not change when methods are added.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * menuid and userId differ in case; bean mapping uses these exact spellings.
	 */
	private String menuid;
	private String menuName;
	private String menuPic;
	private String userId;
	private String userName;
	private String userIcon;
	/**
	 * makeNum is a string, not a number.
	 */
	private String makeNum;

	public String getMenuid() {
		return menuid;
	}
	public void setMenuid(String menuid) {
		this.menuid = menuid;
	}
	public String getMenuName() {
		return menuName;
	}
	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}
	public String getMenuPic() {
		return menuPic;
	}
	public void setMenuPic(String menuPic) {
		this.menuPic = menuPic;
	}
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
	public String getMakeNum() {
		return makeNum;
	}
	public void setMakeNum(String makeNum) {
		this.makeNum = makeNum;
	}
}
