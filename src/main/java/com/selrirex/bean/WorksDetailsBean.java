/*
 * Holds one work's author, state, praise, picture and menu fields as ten Strings behind plain
 * accessors. Because it is Serializable, an instance can be written to a Java object stream and
 * read back while the class stays compatible.
 */
package com.selrirex.bean;

import java.io.Serializable;

/**
 * 作品详情内容
 *
 */
public class WorksDetailsBean implements Serializable{
	/**
	 * Java serialization compares this fixed number with the one in a stored instance, and a
	 * changed value makes earlier serialized copies fail to load with InvalidClassException.
	 */
	private static final long serialVersionUID = 4385164352295909992L;

	private String worksAuthorId;
	private String worksAuthorName;
	private String worksAuthorIcon;
	private String worksDate;
	private String worksState;
	private String worksIsPraise;
	/**
	 * The praise count is a String, so incrementing it after a praise means parsing, adding and
	 * writing the text back.
	 */
	private String worksPraiseNum;
	private String worksPic;
	private String menuId;
	private String menuTitle;

	public String getWorksPic() {
		return worksPic;
	}

	public void setWorksPic(String worksPic) {
		this.worksPic = worksPic;
	}

	public String getWorksAuthorId() {
		return worksAuthorId;
	}

	public void setWorksAuthorId(String worksAuthorId) {
		this.worksAuthorId = worksAuthorId;
	}

	public String getWorksAuthorName() {
		return worksAuthorName;
	}

	public void setWorksAuthorName(String worksAuthorName) {
		this.worksAuthorName = worksAuthorName;
	}

	public String getWorksAuthorIcon() {
		return worksAuthorIcon;
	}

	public void setWorksAuthorIcon(String worksAuthorIcon) {
		this.worksAuthorIcon = worksAuthorIcon;
	}

	public String getWorksState() {
		return worksState;
	}

	public void setWorksState(String worksState) {
		this.worksState = worksState;
	}

	public String getWorksDate() {
		return worksDate;
	}

	public void setWorksDate(String worksDate) {
		this.worksDate = worksDate;
	}

	public String getWorksIsPraise() {
		return worksIsPraise;
	}

	public void setWorksIsPraise(String worksIsPraise) {
		this.worksIsPraise = worksIsPraise;
	}

	public String getWorksPraiseNum() {
		return worksPraiseNum;
	}

	public void setWorksPraiseNum(String worksPraiseNum) {
		this.worksPraiseNum = worksPraiseNum;
	}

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

	/**
	 * Static accessor that returns the serialization constant and reads no instance state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
