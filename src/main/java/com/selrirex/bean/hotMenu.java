/*
 * Holds a title, a picture and an icon as three String fields with accessors and no logic; being
 * Serializable, an instance can be passed whole between components.
 */
package com.selrirex.bean;

import java.io.Serializable;

/**
 * 热门菜谱
 *
 */
public class hotMenu implements Serializable{

	private static final long serialVersionUID = 1L;
	private String menuTitle;
	private String menuPic;
	private String userIcon;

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
	public String getUserIcon() {
		return userIcon;
	}
	public void setUserIcon(String userIcon) {
		this.userIcon = userIcon;
	}
}
