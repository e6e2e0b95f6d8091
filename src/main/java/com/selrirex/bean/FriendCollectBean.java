/*
 * Serializable header for another user's collection: their name and icon and an isAttention flag.
 */
package com.selrirex.bean;

import java.io.Serializable;

/**
 * 好友收藏
 *
 */
public class FriendCollectBean implements Serializable{

	private static final long serialVersionUID = 1L;
	private String targetName;
	private String targetIcon;
	/**
	 * The flag is a string; its values are not checked here.
	 */
	private String isAttention;

	public String getTargetName() {
		return targetName;
	}
	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}
	public String getTargetIcon() {
		return targetIcon;
	}
	public void setTargetIcon(String targetIcon) {
		this.targetIcon = targetIcon;
	}
	public String getIsAttention() {
		return isAttention;
	}
	public void setIsAttention(String isAttention) {
		this.isAttention = isAttention;
	}
}
