/*
 * Groups the main home screen into three lists, special, lab and list, held as java.util.List
 * rather than as the arrays that HomePageBean uses.
 */
package com.selrirex.bean;

import java.util.List;

public class MainHomeBean {
	/**
	 * HomeSpecialBean is shared with HomePageBean, so a change to it affects both home beans.
	 */
	private List<HomeSpecialBean> special;//顶部专题展示
	private List<MainHomeLabBean> lab;//实验室播报列表
	private List<MainHomeListBean> list;//社区列表列表
	public List<HomeSpecialBean> getSpecial() {
		return special;
	}
	public void setSpecial(List<HomeSpecialBean> special) {
		this.special = special;
	}
	public List<MainHomeLabBean> getLab() {
		return lab;
	}
	public void setLab(List<MainHomeLabBean> lab) {
		this.lab = lab;
	}
	public List<MainHomeListBean> getList() {
		return list;
	}
	public void setList(List<MainHomeListBean> list) {
		this.list = list;
	}
	
	
}
