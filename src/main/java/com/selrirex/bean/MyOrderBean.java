/*
 * Holds one order line as thirteen String fields with plain accessors. It combines the order's id,
 * the product and its line id, quantities, two taste values, a state and postage details, so one
 * object can back one row. No field is parsed or checked here, so every value, numeric or not, is
 * returned exactly as set.
 */
package com.selrirex.bean;

import java.io.Serializable;

/**
 * 我的订单
 *
 */
public class MyOrderBean implements Serializable{

	private static final long serialVersionUID = 1L;
	private String orderId;
	/**
	 * Kept next to productListId; the class stores both identifiers without linking them.
	 */
	private String productId;
	private String productListId;
	private String productName;
	private String productPic;
	private String productSpecification;
	/**
	 * productNum and productLastNum are both text counts; comparing "3" with "10" as strings ranks
	 * "3" higher, so a numeric comparison must parse both first.
	 */
	private String productNum;
	private String productLastNum;
	/**
	 * tasteValue and practicalTasteValue are separate Strings; this class never derives one from
	 * the other.
	 */
	private String tasteValue;
	private String practicalTasteValue;
	/**
	 * Stored verbatim; callers compare its text to choose behaviour.
	 */
	private String stateType;
	/**
	 * postageCode and postageName are set independently, so nothing guarantees they describe the
	 * same entry.
	 */
	private String postageCode;
	private String postageName;

	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public String getProductId() {
		return productId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public String getProductListId() {
		return productListId;
	}
	public void setProductListId(String productListId) {
		this.productListId = productListId;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public String getProductPic() {
		return productPic;
	}
	public void setProductPic(String productPic) {
		this.productPic = productPic;
	}
	public String getProductSpecification() {
		return productSpecification;
	}
	public void setProductSpecification(String productSpecification) {
		this.productSpecification = productSpecification;
	}
	public String getProductNum() {
		return productNum;
	}
	public void setProductNum(String productNum) {
		this.productNum = productNum;
	}
	public String getProductLastNum() {
		return productLastNum;
	}
	public void setProductLastNum(String productLastNum) {
		this.productLastNum = productLastNum;
	}
	public String getTasteValue() {
		return tasteValue;
	}
	public void setTasteValue(String tasteValue) {
		this.tasteValue = tasteValue;
	}
	public String getPracticalTasteValue() {
		return practicalTasteValue;
	}
	public void setPracticalTasteValue(String practicalTasteValue) {
		this.practicalTasteValue = practicalTasteValue;
	}
	public String getStateType() {
		return stateType;
	}
	public void setStateType(String stateType) {
		this.stateType = stateType;
	}
	public String getPostageCode() {
		return postageCode;
	}
	public void setPostageCode(String postageCode) {
		this.postageCode = postageCode;
	}
	public String getPostageName() {
		return postageName;
	}
	public void setPostageName(String postageName) {
		this.postageName = postageName;
	}
}
