/*
 * Pairs an id and a name with an array of classifyList children, forming a two-level grouping that
 * serializes together.
 */
package com.selrirex.bean;

import java.io.Serializable;

/**
 * 分类
 *
 */
public class MainClassifyBean implements Serializable{

	private static final long serialVersionUID = 1L;
	private String classifyId;
	private String classifyName;
	/**
	 * The setter stores the caller's array reference itself, so later changes to that array show
	 * through this bean; it may be null.
	 */
	private classifyList[] classifyList;

	public String getClassifyId() {
		return classifyId;
	}
	public void setClassifyId(String classifyId) {
		this.classifyId = classifyId;
	}
	public String getClassifyName() {
		return classifyName;
	}
	public void setClassifyName(String classifyName) {
		this.classifyName = classifyName;
	}
	public classifyList[] getClassifyList() {
		return classifyList;
	}
	public void setClassifyList(classifyList[] classifyList) {
		this.classifyList = classifyList;
	}
}
