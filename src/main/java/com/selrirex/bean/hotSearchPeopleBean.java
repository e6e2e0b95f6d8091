/*
 * Holds one person's id, icon, name and two follow flags as Strings with accessors, and also
 * exposes its serialization ID through a static getter.
 */
package com.selrirex.bean;

import java.io.Serializable;

/**
 * 红人信息
 *
 */
public class hotSearchPeopleBean implements Serializable{

	/**
	 * The explicit ID lets serialized instances survive compatible field changes. Alter it only to
	 * reject old data on purpose.
	 */
	private static final long serialVersionUID = 9183999332278705920L;
	/**
	 * The only identifier field; nothing here checks it for null or duplicates.
	 */
	private String peopleId;
	
	private String peopleIcon;
	private String peopleName;
	/**
	 * Both follow flags are Strings with no enforced values, so callers compare the text.
	 */
	private String isAttention;
	/**
	 * Set and read independently of isAttention, so the two can differ.
	 */
	private String tooAttention;
	
	public String getTooAttention() {
		return tooAttention;
	}

	public void setTooAttention(String tooAttention) {
		this.tooAttention = tooAttention;
	}

	public String getIsAttention() {
		return isAttention;
	}

	public void setIsAttention(String isAttention) {
		this.isAttention = isAttention;
	}

	public String getPeopleId() {
		return peopleId;
	}

	public void setPeopleId(String peopleId) {
		this.peopleId = peopleId;
	}

	public String getPeopleIcon() {
		return peopleIcon;
	}

	public void setPeopleIcon(String peopleIcon) {
		this.peopleIcon = peopleIcon;
	}

	public String getPeopleName() {
		return peopleName;
	}

	public void setPeopleName(String peopleName) {
		this.peopleName = peopleName;
	}

	/**
	 * Returns the constant itself; it has no effect on how serialization reads or writes the
	 * class.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
