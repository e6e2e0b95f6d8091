/*
 * Holds one entry as six String fields with accessors only, so any download or install handling
 * happens outside this class.
 */
package com.selrirex.bean;

import java.io.Serializable;

/**
 * 推荐应用
 *
 */
public class RecommendAppBean implements Serializable{

	private static final long serialVersionUID = 1L;
	private String id;
	private String pic;
	private String content;
	/**
	 * Stored as given with no URL check, so a malformed value fails only when something uses it.
	 */
	private String downUrl;
	private String packageName;
	/**
	 * A String rather than a boolean; it is null until set and never computed here from
	 * packageName.
	 */
	private String install;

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
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getDownUrl() {
		return downUrl;
	}
	public void setDownUrl(String downUrl) {
		this.downUrl = downUrl;
	}
	public String getPackageName() {
		return packageName;
	}
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	public String getInstall() {
		return install;
	}
	public void setInstall(String install) {
		this.install = install;
	}
}
