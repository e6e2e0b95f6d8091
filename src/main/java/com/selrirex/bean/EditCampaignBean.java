/*
 * Serializable form state for editing a campaign: title, content, start and end each split into a
 * date and a time, topic, people count and address.
 */
package com.selrirex.bean;

import java.io.Serializable;

/**
 * 编辑活动
 *
 */
public class EditCampaignBean implements Serializable{

	/**
	 * Explicit stream id for serialized copies.
	 */
	private static final long serialVersionUID = 1L;
	private String title;
	private String activecontent;
	/**
	 * Date and time are separate strings; nothing here combines or checks them, and the end is not
	 * compared with the start.
	 */
	private String startdate;
	private String starttime;
	private String enddate;
	private String endtime;
	/**
	 * The property is named toppic, after the getter spelling.
	 */
	private String toppic;
	/**
	 * peopleNum is a string, so any numeric limit needs parsing by the caller.
	 */
	private String peopleNum;
	private String address;

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getActivecontent() {
		return activecontent;
	}
	public void setActivecontent(String activecontent) {
		this.activecontent = activecontent;
	}
	public String getStartdate() {
		return startdate;
	}
	public void setStartdate(String startdate) {
		this.startdate = startdate;
	}
	public String getStarttime() {
		return starttime;
	}
	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}
	public String getEnddate() {
		return enddate;
	}
	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}
	public String getEndtime() {
		return endtime;
	}
	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}
	public String getToppic() {
		return toppic;
	}
	public void setToppic(String toppic) {
		this.toppic = toppic;
	}
	public String getPeopleNum() {
		return peopleNum;
	}
	public void setPeopleNum(String peopleNum) {
		this.peopleNum = peopleNum;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
}
