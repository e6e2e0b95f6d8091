/*
 * Groups an address id, a message and a list of ShopCarDb entries into one Serializable object.
 */
package com.selrirex.bean;

import java.io.Serializable;
import java.util.List;
import com.selrirex.db.ShopCarDb;

/**
 * 下单
 *
 */
public class buyProductBean implements Serializable{

	private static final long serialVersionUID = 1L;
	private String addressId;
	private String message;
	/**
	 * The list is stored by reference; serializing this bean succeeds only if every ShopCarDb
	 * element is serializable.
	 */
	private List<ShopCarDb> productList;

	public String getAddressId() {
		return addressId;
	}
	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public List<ShopCarDb> getProductList() {
		return productList;
	}
	public void setProductList(List<ShopCarDb> productList) {
		this.productList = productList;
	}
}
