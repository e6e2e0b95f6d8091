/*
 * Single-row LitePal table for a menu draft, with every field stored as a String. MenuDbUtils
 * reads it with findFirst and writes it one named field at a time.
 */
package com.selrirex.db;

import org.litepal.crud.DataSupport;

public class MenuDb extends DataSupport{

    private String menuPic;

	private String menuName;

	private String menuState;

	private String menuPeopleNum;

	private String menuTips;

	/**
	 * Set to "1" once the row is saved. MenuDbUtils.saveData reads "1" as meaning the row already
	 * exists and should be updated rather than inserted.
	 */
	private String isSave;

	public String getIsSave() {
		return isSave;
	}

	public void setIsSave(String isSave) {
		this.isSave = isSave;
	}

	public String getMenuPic() {
		return menuPic;
	}

	public void setMenuPic(String menuPic) {
		this.menuPic = menuPic;
	}

	public String getMenuName() {
		return menuName;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	public String getMenuState() {
		return menuState;
	}

	public void setMenuState(String menuState) {
		this.menuState = menuState;
	}

	public String getMenuPeopleNum() {
		return menuPeopleNum;
	}

	public void setMenuPeopleNum(String menuPeopleNum) {
		this.menuPeopleNum = menuPeopleNum;
	}

	public String getMenuTips() {
		return menuTips;
	}

	public void setMenuTips(String menuTips) {
		this.menuTips = menuTips;
	}
}
