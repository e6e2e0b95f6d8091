/*
 * Serializable topic with an id and a title, kept as strings; the accessors only get and set.
 */
package com.selrirex.bean;

import java.io.Serializable;

/**
 * 活动话题
 *
 */
public class CampaignDetailsTopicBean implements Serializable{

	/**
	 * An explicit id keeps the stream id from being computed from the class shape.
	 */
	private static final long serialVersionUID = 1L;
	private String topicID;
	private String topicTitle;

	public String getTopicID() {
		return topicID;
	}
	public void setTopicID(String topicID) {
		this.topicID = topicID;
	}
	public String getTopicTitle() {
		return topicTitle;
	}
	public void setTopicTitle(String topicTitle) {
		this.topicTitle = topicTitle;
	}
}
