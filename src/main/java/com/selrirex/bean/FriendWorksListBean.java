/*
 * Holds one works entry as nine String fields with getter and setter pairs. Six of the fields are
 * declared after the accessors, which Java allows because field order does not affect access from
 * methods. It is Serializable with a fixed serialVersionUID.
 */
package com.selrirex.bean;

import java.io.Serializable;

public class FriendWorksListBean implements Serializable {
	private static final long serialVersionUID = 1445229565699002077L;
	private String userid;
	private String cp_name;
	private String isPraies;
	
	
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getIsPraies() {
		return isPraies;
	}
	public void setIsPraies(String isPraies) {
		this.isPraies = isPraies;
	}
	/**
	 * The underscore stays in getCp_name and setCp_name, so the derived property name is cp_name.
	 */
	public String getCp_name() {
		return cp_name;
	}
	public void setCp_name(String cp_name) {
		this.cp_name = cp_name;
	}
	public String getWorksPic() {
		return worksPic;
	}
	public void setWorksPic(String worksPic) {
		this.worksPic = worksPic;
	}
	public String getWorksStatus() {
		return worksStatus;
	}
	public void setWorksStatus(String worksStatus) {
		this.worksStatus = worksStatus;
	}
	public String getWorksContent() {
		return worksContent;
	}
	public void setWorksContent(String worksContent) {
		this.worksContent = worksContent;
	}
	public String getWorksDate() {
		return worksDate;
	}
	public void setWorksDate(String worksDate) {
		this.worksDate = worksDate;
	}
	public String getPraiseNum() {
		return praiseNum;
	}
	public void setPraiseNum(String praiseNum) {
		this.praiseNum = praiseNum;
	}
	public String getWorksId() {
		return worksId;
	}
	public void setWorksId(String worksId) {
		this.worksId = worksId;
	}

	private String worksPic;
	/**
	 * The type code is text, so compare it to "1" or "2" with equals; nothing here rejects other
	 * values.
	 */
	private String worksStatus;//作品类型  2 制作  1  晒美图
	private String worksContent;
	private String worksDate;
	private String praiseNum;
	private String worksId;
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	
}
