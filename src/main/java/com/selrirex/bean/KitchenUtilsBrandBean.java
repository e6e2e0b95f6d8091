/*
 * Serializable holder for a single brand string, with plain get and set.
 */
package com.selrirex.bean;

import java.io.Serializable;

/**
 * 厨具品牌
 *
 */
public class KitchenUtilsBrandBean implements Serializable{

	private static final long serialVersionUID = 1L;
	private String brand;

	public String getBrand() {
		return brand;
	}
	public void setBrand(String brand) {
		this.brand = brand;
	}
}
