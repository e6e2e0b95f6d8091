/*
 * Holds a name and its sortLetters as Strings; any sorting or grouping by sortLetters is done by
 * callers.
 */
package com.selrirex.bean;

import java.io.Serializable;

/**
 * 城市
 *
 */
public class SortModelBean implements Serializable{

	private static final long serialVersionUID = 1L;
	private String name;
	/**
	 * Never derived from name here; it stays null until set.
	 */
	private String sortLetters;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getSortLetters() {
		return sortLetters;
	}
	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}
}
