/*
 * Wraps one String in a Serializable bean; the value is stored and returned unchanged.
 */
package com.selrirex.bean;

import java.io.Serializable;

/**
 * 热门搜索
 *
 */
public class hotSearchBean implements Serializable{

	private static final long serialVersionUID = 1L;
	private String keys;

	public String getKeys() {
		return keys;
	}
	public void setKeys(String keys) {
		this.keys = keys;
	}
}
