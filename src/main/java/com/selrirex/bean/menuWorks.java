/*
 * Holds five String fields behind plain getters and setters and implements Serializable with a
 * fixed version number, so an instance can be written to and read from a Java object stream.
 */
package com.selrirex.bean;

import java.io.Serializable;

public class menuWorks implements Serializable{

	private static final long serialVersionUID = -4403790931927971583L;
	/**
	 * Each field is null until set, and setters store the given reference as is, with no trimming
	 * or check for empty text.
	 */
	private String menuId;
	private String menuState;
	private String menuDate;
	private String menuAuthorName;
	private String menuPic;
	
	public String getMenuId() {
		return menuId;
	}


	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}


	public String getMenuState() {
		return menuState;
	}


	public void setMenuState(String menuState) {
		this.menuState = menuState;
	}


	public String getMenuDate() {
		return menuDate;
	}


	public void setMenuDate(String menuDate) {
		this.menuDate = menuDate;
	}


	public String getMenuAuthorName() {
		return menuAuthorName;
	}


	public void setMenuAuthorName(String menuAuthorName) {
		this.menuAuthorName = menuAuthorName;
	}


	public String getMenuPic() {
		return menuPic;
	}


	public void setMenuPic(String menuPic) {
		this.menuPic = menuPic;
	}


	/**
	 * Static method that returns the serialization constant.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
