/*
 * Holds one product line as nine String fields with accessors and no logic, Serializable so a list
 * of them can be passed whole.
 */
package com.selrirex.bean;

import java.io.Serializable;

/**
 * 订单商品
 *
 */
public class OrderDetailsProductListBean implements Serializable{

	private static final long serialVersionUID = 1L;
	/**
	 * Stored beside productId with no link enforced between the two.
	 */
	private String productListId;
	private String productId;
	private String productTitle;
	private String productPic;
	private String productSpecify;
	private String productTasteValue;
	/**
	 * A quantity as text; numeric use requires parsing, which fails on null or non-numeric input.
	 */
	private String productNum;
	/**
	 * isReview and isFeedback are String flags rather than booleans, so a check must compare text
	 * and handle null, which is their value before any setter call.
	 */
	private String isReview;
	private String isFeedback;

	public String getProductListId() {
		return productListId;
	}
	public void setProductListId(String productListId) {
		this.productListId = productListId;
	}
	public String getProductId() {
		return productId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public String getProductTitle() {
		return productTitle;
	}
	public void setProductTitle(String productTitle) {
		this.productTitle = productTitle;
	}
	public String getProductPic() {
		return productPic;
	}
	public void setProductPic(String productPic) {
		this.productPic = productPic;
	}
	public String getProductSpecify() {
		return productSpecify;
	}
	public void setProductSpecify(String productSpecify) {
		this.productSpecify = productSpecify;
	}
	public String getProductTasteValue() {
		return productTasteValue;
	}
	public void setProductTasteValue(String productTasteValue) {
		this.productTasteValue = productTasteValue;
	}
	public String getProductNum() {
		return productNum;
	}
	public void setProductNum(String productNum) {
		this.productNum = productNum;
	}
	public String getIsReview() {
		return isReview;
	}
	public void setIsReview(String isReview) {
		this.isReview = isReview;
	}
	public String getIsFeedback() {
		return isFeedback;
	}
	public void setIsFeedback(String isFeedback) {
		this.isFeedback = isFeedback;
	}
}
