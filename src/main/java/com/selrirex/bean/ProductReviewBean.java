/*
 * Holds one review as seven String fields plus a list of ProductReviewImgsBean, with accessors and
 * no logic. Serializing it also serializes the list, so every element must itself be serializable.
 */
package com.selrirex.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品评价
 *
 */
public class ProductReviewBean implements Serializable{

	private static final long serialVersionUID = 1L;
	private String peopleName;
	private String peopleIcon;
	private String content;
	private String addtime;
	private String specification;
	/**
	 * The setter keeps the caller's list itself, and null is allowed; callers iterating it must
	 * check for null.
	 */
	private List<ProductReviewImgsBean> imgs;
	/**
	 * reply and replyDate are independent; one may be set without the other.
	 */
	private String reply;
	private String replyDate;

	public String getPeopleName() {
		return peopleName;
	}
	public void setPeopleName(String peopleName) {
		this.peopleName = peopleName;
	}
	public String getPeopleIcon() {
		return peopleIcon;
	}
	public void setPeopleIcon(String peopleIcon) {
		this.peopleIcon = peopleIcon;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getAddtime() {
		return addtime;
	}
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
	public String getSpecification() {
		return specification;
	}
	public void setSpecification(String specification) {
		this.specification = specification;
	}
	public List<ProductReviewImgsBean> getImgs() {
		return imgs;
	}
	public void setImgs(List<ProductReviewImgsBean> imgs) {
		this.imgs = imgs;
	}
	public String getReply() {
		return reply;
	}
	public void setReply(String reply) {
		this.reply = reply;
	}
	public String getReplyDate() {
		return replyDate;
	}
	public void setReplyDate(String replyDate) {
		this.replyDate = replyDate;
	}
}
