/*
 * Holds one showcase entry: the work's picture, id and menu name plus the owning user's id, name
 * and picture, all as Strings with plain accessors. It is Serializable without an explicit
 * serialVersionUID, so the JVM derives one from the class shape and any member change alters it.
 */
package com.selrirex.bean;

import java.io.Serializable;

//作品展示
public class HomeWorksBean implements Serializable{

	private String workPic;
	private String workId;//作品ID
	private String workMenuName;//作品所属菜谱名称
	private String workUserId;//用户ID
	private String workUserName;//用户名字
	/**
	 * The lower-case p in workUserpic carries into its accessors, giving the property name
	 * workUserpic.
	 */
	private String workUserpic;
	public String getWorkUserpic() {
		return workUserpic;
	}
	public void setWorkUserpic(String workUserpic) {
		this.workUserpic = workUserpic;
	}
	public String getWorkId() {
		return workId;
	}
	public void setWorkId(String workId) {
		this.workId = workId;
	}
	public String getWorkMenuName() {
		return workMenuName;
	}
	public void setWorkMenuName(String workMenuName) {
		this.workMenuName = workMenuName;
	}
	public String getWorkPic() {
		return workPic;
	}
	public void setWorkPic(String workPic) {
		this.workPic = workPic;
	}
	public String getWorkUserId() {
		return workUserId;
	}
	public void setWorkUserId(String workUserId) {
		this.workUserId = workUserId;
	}
	public String getWorkUserName() {
		return workUserName;
	}
	public void setWorkUserName(String workUserName) {
		this.workUserName = workUserName;
	}
	
}
