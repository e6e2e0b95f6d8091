/*
 * Serializable list entry: an id, picture, title and time, plus three counts, all kept as strings
 * exactly as set.
 */
package com.selrirex.bean;

import java.io.Serializable;

/**
 * 吃货单
 *
 */
public class EatListBean implements Serializable{

	/**
	 * Explicit, so the stream id does not change when methods are added.
	 */
	private static final long serialVersionUID = 1L;
	private String id;
	private String pic;
	private String title;
	/**
	 * Time is a string; no date parsing or format is applied here.
	 */
	private String time;
	/**
	 * Counts are strings too, so any arithmetic needs parsing by the caller.
	 */
	private String seeNum;
	private String collectNum;
	private String praiseNum;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getPic() {
		return pic;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getSeeNum() {
		return seeNum;
	}
	public void setSeeNum(String seeNum) {
		this.seeNum = seeNum;
	}
	public String getCollectNum() {
		return collectNum;
	}
	public void setCollectNum(String collectNum) {
		this.collectNum = collectNum;
	}
	public String getPraiseNum() {
		return praiseNum;
	}
	public void setPraiseNum(String praiseNum) {
		this.praiseNum = praiseNum;
	}
}
