/*
 * Describes one item in a list of works with nine String fields and plain getters and setters. It
 * is Serializable with a fixed version number, so instances can pass through Java serialization.
 */
package com.selrirex.bean;

import java.io.Serializable;

/**
 * 作品列表展示信息
 *
 */
public class WorksListBean implements Serializable{

	/**
	 * Keeping this value fixed lets serialized copies load after compatible edits to the class,
	 * while changing it, or changing a field's type, breaks reading of older copies.
	 */
	private static final long serialVersionUID = 6200269602667172049L;
	private String worksId;
	private String worksPic;
	private String worksAuthorId;
	private String worksAuthorName;
	private String worksAuthorIcon;
	private String worksDate;
	private String worksState;
	/**
	 * isPraise and praiseNum are separate text fields, so setting one does not update the other,
	 * and callers must keep them in step.
	 */
	private String isPraise;
	private String praiseNum;
	
	public String getWorksAuthorId() {
		return worksAuthorId;
	}

	public void setWorksAuthorId(String worksAuthorId) {
		this.worksAuthorId = worksAuthorId;
	}

	public String getWorksAuthorIcon() {
		return worksAuthorIcon;
	}

	public void setWorksAuthorIcon(String worksAuthorIcon) {
		this.worksAuthorIcon = worksAuthorIcon;
	}

	public String getPraiseNum() {
		return praiseNum;
	}

	public void setPraiseNum(String praiseNum) {
		this.praiseNum = praiseNum;
	}

	public String getIsPraise() {
		return isPraise;
	}

	public void setIsPraise(String isPraise) {
		this.isPraise = isPraise;
	}

	public String getWorksPic() {
		return worksPic;
	}

	public void setWorksPic(String worksPic) {
		this.worksPic = worksPic;
	}

	public String getWorksId() {
		return worksId;
	}

	public void setWorksId(String worksId) {
		this.worksId = worksId;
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

	public String getWorksAuthorName() {
		return worksAuthorName;
	}

	public void setWorksAuthorName(String worksAuthorName) {
		this.worksAuthorName = worksAuthorName;
	}

	/**
	 * Returns the static serialization constant without needing an instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
