/*
 * Holds one time and name pair as Strings with accessors; ordering among several instances is left
 * to callers since nothing here compares them.
 */
package com.selrirex.bean;

import java.io.Serializable;

/**
 * 物流
 *
 */
public class SeeLogisticsBean implements Serializable{

	private static final long serialVersionUID = 1L;
	private String time;
	private String name;

	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
