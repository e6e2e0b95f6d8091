/*
 * Holds one address entry as six String fields with accessors; nothing here formats, validates or
 * combines them.
 */
package com.selrirex.bean;

import java.io.Serializable;

/**
 * 收货地址
 *
 */
public class ProductAddressBean implements Serializable{

	private static final long serialVersionUID = 1L;
	private String addressId;
	private String peopleName;
	/**
	 * Stored as given with no format check.
	 */
	private String peoplePhone;
	private String peopleAddress;
	/**
	 * isDefault and isDelect are String flags; this class enforces nothing about how many entries
	 * carry the default mark, so any such rule lies with callers.
	 */
	private String isDefault;
	private String isDelect;

	public String getAddressId() {
		return addressId;
	}
	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}
	public String getPeopleName() {
		return peopleName;
	}
	public void setPeopleName(String peopleName) {
		this.peopleName = peopleName;
	}
	public String getPeoplePhone() {
		return peoplePhone;
	}
	public void setPeoplePhone(String peoplePhone) {
		this.peoplePhone = peoplePhone;
	}
	public String getPeopleAddress() {
		return peopleAddress;
	}
	public void setPeopleAddress(String peopleAddress) {
		this.peopleAddress = peopleAddress;
	}
	public String getIsDefault() {
		return isDefault;
	}
	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}
	public String getIsDelect() {
		return isDelect;
	}
	public void setIsDelect(String isDelect) {
		this.isDelect = isDelect;
	}
}
