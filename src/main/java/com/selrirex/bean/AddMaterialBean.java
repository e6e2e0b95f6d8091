/*
 * Serializable material entry: a name and an amount, both plain strings with no checks in the
 * accessors.
 */
package com.selrirex.bean;

import java.io.Serializable;

/**
 * 用料
 *
 */
public class AddMaterialBean implements Serializable{

	private static final long serialVersionUID = 1L;
	private String name;
	private String num;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getNum() {
		return num;
	}
	public void setNum(String num) {
		this.num = num;
	}
}
