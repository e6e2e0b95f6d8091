/*
 * Serializable pair of a material's name and weight, both kept as plain strings, so the weight is
 * never parsed or checked as a number.
 */
package com.selrirex.bean;

import java.io.Serializable;

/**
 * 菜谱用料
 *
 */
public class menuMaterial implements Serializable{

	private static final long serialVersionUID = 1L;
	private String materialName;
	private String materialWeight;

	public String getMaterialName() {
		return materialName;
	}
	public void setMaterialName(String materialName) {
		this.materialName = materialName;
	}
	public String getMaterialWeight() {
		return materialWeight;
	}
	public void setMaterialWeight(String materialWeight) {
		this.materialWeight = materialWeight;
	}
}
