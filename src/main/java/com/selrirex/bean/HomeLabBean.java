/*
 * Holds three title strings, three id strings and a people count, all as Strings with plain
 * accessor pairs and no checks.
 */
package com.selrirex.bean;

/**
 * Serializable without a declared serialVersionUID, so the JVM computes one from the class shape.
 * Adding or removing a member changes that value and stops older serialized copies from being
 * read.
 */
public class HomeLabBean implements java.io.Serializable{
	private String oneLabTitle;
	private String twoLabTitle;
	private String threeLabTitle;
	private String oneLabId;
	private String twoLabId;
	private String threeLabId;
	/**
	 * peopleNum is text; parse it before using it as a number.
	 */
	private String peopleNum;
	public String getPeopleNum() {
		return peopleNum;
	}
	public void setPeopleNum(String peopleNum) {
		this.peopleNum = peopleNum;
	}
	public String getOneLabTitle() {
		return oneLabTitle;
	}
	public void setOneLabTitle(String oneLabTitle) {
		this.oneLabTitle = oneLabTitle;
	}
	public String getTwoLabTitle() {
		return twoLabTitle;
	}
	public void setTwoLabTitle(String twoLabTitle) {
		this.twoLabTitle = twoLabTitle;
	}
	public String getThreeLabTitle() {
		return threeLabTitle;
	}
	public void setThreeLabTitle(String threeLabTitle) {
		this.threeLabTitle = threeLabTitle;
	}
	public String getOneLabId() {
		return oneLabId;
	}
	public void setOneLabId(String oneLabId) {
		this.oneLabId = oneLabId;
	}
	public String getTwoLabId() {
		return twoLabId;
	}
	public void setTwoLabId(String twoLabId) {
		this.twoLabId = twoLabId;
	}
	public String getThreeLabId() {
		return threeLabId;
	}
	public void setThreeLabId(String threeLabId) {
		this.threeLabId = threeLabId;
	}

}
