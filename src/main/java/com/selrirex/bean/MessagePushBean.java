/*
 * Holds five String fields for one pushed item with accessors only; no parsing or defaults are
 * applied.
 */
package com.selrirex.bean;

import java.io.Serializable;

/**
 * 推送消息
 *
 */
public class MessagePushBean implements Serializable{

	private static final long serialVersionUID = 1L;
	private String id;
	/**
	 * type and campaignType are separate unchecked Strings; this class does not enforce any
	 * combination of them.
	 */
	private String type;
	private String campaignType;
	private String title;
	/**
	 * May be null or empty; callers display or parse it as they choose.
	 */
	private String content;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getCampaignType() {
		return campaignType;
	}
	public void setCampaignType(String campaignType) {
		this.campaignType = campaignType;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
}
