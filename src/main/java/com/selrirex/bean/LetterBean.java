/*
 * Carries one message entry as four String fields with getters and setters; it does no parsing or
 * validation, so empty or null values pass through unchanged.
 */
package com.selrirex.bean;

import java.io.Serializable;

/**
 * 私信
 *
 */
public class LetterBean implements Serializable{

	private static final long serialVersionUID = 1L;
	private String talkId;
	private String talkContent;
	private String talkdate;
	/**
	 * A String rather than a boolean, so callers must compare its text; it is null until set.
	 */
	private String isTarget;

	public String getTalkId() {
		return talkId;
	}
	public void setTalkId(String talkId) {
		this.talkId = talkId;
	}
	public String getTalkContent() {
		return talkContent;
	}
	public void setTalkContent(String talkContent) {
		this.talkContent = talkContent;
	}
	public String getTalkdate() {
		return talkdate;
	}
	public void setTalkdate(String talkdate) {
		this.talkdate = talkdate;
	}
	public String getIsTarget() {
		return isTarget;
	}
	public void setIsTarget(String isTarget) {
		this.isTarget = isTarget;
	}
}
