/*
 * Serializable entry with an id, a name and a picture id, all strings.
 */
package com.selrirex.bean;

import java.io.Serializable;

/**
 * 首页专题
 *
 */
public class HomeSpecialBean implements Serializable{

	/**
	 * Explicit stream id for serialized copies.
	 */
	private static final long serialVersionUID = 1L;
	private String specialId;
	private String specialName;
	/**
	 * Holds a picture id, not the picture; resolving it is up to the caller.
	 */
	private String specialPicId;

	public String getSpecialId() {
		return specialId;
	}
	public void setSpecialId(String specialId) {
		this.specialId = specialId;
	}
	public String getSpecialName() {
		return specialName;
	}
	public void setSpecialName(String specialName) {
		this.specialName = specialName;
	}
	public String getSpecialPicId() {
		return specialPicId;
	}
	public void setSpecialPicId(String specialPicId) {
		this.specialPicId = specialPicId;
	}
}
