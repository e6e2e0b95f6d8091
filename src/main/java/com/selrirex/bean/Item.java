/*
 * Serializable entry with a name and a pcode, both strings set and read as they are.
 */
package com.selrirex.bean;

import java.io.Serializable;

/**
 * 地区
 *
 */
public class Item implements Serializable{

	/**
	 * Explicit stream id for serialized copies.
	 */
	private static final long serialVersionUID = 1L;
	private String name;
	private String pcode;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPcode() {
		return pcode;
	}
	public void setPcode(String pcode) {
		this.pcode = pcode;
	}
}
