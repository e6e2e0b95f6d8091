/*
 * Pairs a name with a list of SpecificationChildBean options, giving a two-level group that
 * serializes together.
 */
package com.selrirex.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品规格
 *
 */
public class SpecificationBean implements Serializable{

	private static final long serialVersionUID = 1L;
	private String name;
	/**
	 * The setter keeps the caller's list reference, so later edits to that list show here.
	 */
	private List<SpecificationChildBean> list;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public List<SpecificationChildBean> getList() {
		return list;
	}
	public void setList(List<SpecificationChildBean> list) {
		this.list = list;
	}
}
