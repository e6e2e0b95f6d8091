/*
 * Groups a KitchenUtilsBrandBean array with two String fields, cooker and id, in a Serializable
 * bean with plain accessors.
 */
package com.selrirex.bean;

import java.io.Serializable;

public class KitchenUtilsBean implements Serializable {
	
	
	private static final long serialVersionUID = 6584862469159143478L;
	
	private KitchenUtilsBrandBean brand[] ;//商品列表
	private String          cooker;     //炒锅
	private String 	        id;
	
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getCooker() {
		return cooker;
	}
	public void setCooker(String cooker) {
		this.cooker = cooker;
	}
	/**
	 * Returns the stored array itself, so edits through it change this bean; it is null until
	 * setBrand runs, and its element type must be Serializable for a non-empty array to serialize.
	 */
	public KitchenUtilsBrandBean[] getBrand() {
		return brand;
	}
	public void setBrand(KitchenUtilsBrandBean[] brand) {
		this.brand = brand;
	}
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
	
}
