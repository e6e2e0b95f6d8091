/*
 * Holds one saved item as fifteen String fields with accessors and no logic. The fields combine
 * the item itself, its author and its counters, so one object is enough to draw a full row. Every
 * value, including counts and flags, stays text; nothing here converts or checks it.
 */
package com.selrirex.bean;

import java.io.Serializable;

/**
 * 我的收藏
 *
 */
public class MyInfoCollectBean implements Serializable{

	private static final long serialVersionUID = 1L;
	private String id;
	/**
	 * An unchecked String; this class applies no allowed set of values to it.
	 */
	private String type;
	/**
	 * Held alongside id, so a row carries two identifiers; the class does not relate them.
	 */
	private String commentId;
	private String title;
	private String content;
	private String date;
	private String userId;
	private String userName;
	private String userIcon;
	/**
	 * The counters from here through seeNum are Strings; incrementing one locally, for example
	 * "12" to "13", requires parsing, adding one and formatting back, and parsing fails on null or
	 * non-numeric text.
	 */
	private String praiseNum;
	/**
	 * A String flag next to the count; updating one without the other leaves them out of step,
	 * since nothing here keeps them aligned.
	 */
	private String isPraise;
	private String collectNum;
	private String commentNum;
	private String makeNum;
	private String seeNum;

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
	public String getCommentId() {
		return commentId;
	}
	public void setCommentId(String commentId) {
		this.commentId = commentId;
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
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getUserIcon() {
		return userIcon;
	}
	public void setUserIcon(String userIcon) {
		this.userIcon = userIcon;
	}
	public String getPraiseNum() {
		return praiseNum;
	}
	public void setPraiseNum(String praiseNum) {
		this.praiseNum = praiseNum;
	}
	public String getIsPraise() {
		return isPraise;
	}
	public void setIsPraise(String isPraise) {
		this.isPraise = isPraise;
	}
	public String getCollectNum() {
		return collectNum;
	}
	public void setCollectNum(String collectNum) {
		this.collectNum = collectNum;
	}
	public String getCommentNum() {
		return commentNum;
	}
	public void setCommentNum(String commentNum) {
		this.commentNum = commentNum;
	}
	public String getMakeNum() {
		return makeNum;
	}
	public void setMakeNum(String makeNum) {
		this.makeNum = makeNum;
	}
	public String getSeeNum() {
		return seeNum;
	}
	public void setSeeNum(String seeNum) {
		this.seeNum = seeNum;
	}
}
