/*
 * Carries one user's profile and relation flags as sixteen String fields, each exposed by a getter
 * and setter pair that simply stores and returns the reference. Nothing links the fields to each
 * other, so setting one never changes another, and an unset field reads back as null.
 */
package com.selrirex.bean;

public class UserInfoBean {
	
	private String friendIcon;
	private String friendName;
	private String friendSexType;
	private String friendTasteValue;
	/**
	 * The plain and the 0-suffixed fields are independent, with separate accessors, so a caller
	 * that wants both to match must set each one itself.
	 */
	private String friendHome;
	private String friendHome0;
	private String friendNowHome;
	private String friendNowHome0;
	private String friendProfessional;
	/**
	 * These flag fields are Strings, not booleans, and the class accepts any text, so the values
	 * that mean yes or no are fixed only by the code that fills and reads them.
	 */
	private String isAttention;
	private String tooAttention;
	private String isBlocked;
	/**
	 * Kept as raw text, with no date parsing or format check.
	 */
	private String friendBirthday;
	/**
	 * The three counts are stored as text, so a caller adding or comparing them must parse each
	 * one and handle null or non-numeric values itself.
	 */
	private String friendAttentionNum;
	private String friendFansNum;
	private String friendBlackListNum;
	
	public String getIsBlocked() {
		return isBlocked;
	}

	public void setIsBlocked(String isBlocked) {
		this.isBlocked = isBlocked;
	}

	public String getFriendBirthday() {
		return friendBirthday;
	}

	public void setFriendBirthday(String friendBirthday) {
		this.friendBirthday = friendBirthday;
	}

	public String getFriendAttentionNum() {
		return friendAttentionNum;
	}

	public void setFriendAttentionNum(String friendAttentionNum) {
		this.friendAttentionNum = friendAttentionNum;
	}

	public String getFriendFansNum() {
		return friendFansNum;
	}

	public void setFriendFansNum(String friendFansNum) {
		this.friendFansNum = friendFansNum;
	}

	public String getFriendBlackListNum() {
		return friendBlackListNum;
	}

	public void setFriendBlackListNum(String friendBlackListNum) {
		this.friendBlackListNum = friendBlackListNum;
	}

	public String getTooAttention() {
		return tooAttention;
	}

	public void setTooAttention(String tooAttention) {
		this.tooAttention = tooAttention;
	}

	public String getFriendIcon() {
		return friendIcon;
	}

	public void setFriendIcon(String friendIcon) {
		this.friendIcon = friendIcon;
	}

	public String getFriendName() {
		return friendName;
	}

	public void setFriendName(String friendName) {
		this.friendName = friendName;
	}

	public String getFriendSexType() {
		return friendSexType;
	}

	public void setFriendSexType(String friendSexType) {
		this.friendSexType = friendSexType;
	}

	public String getFriendHome0() {
		return friendHome0;
	}

	public void setFriendHome0(String friendHome0) {
		this.friendHome0 = friendHome0;
	}

	public String getFriendHome() {
		return friendHome;
	}

	public void setFriendHome(String friendHome) {
		this.friendHome = friendHome;
	}

	public String getFriendNowHome0() {
		return friendNowHome0;
	}

	public void setFriendNowHome0(String friendNowHome0) {
		this.friendNowHome0 = friendNowHome0;
	}

	public String getFriendNowHome() {
		return friendNowHome;
	}

	public void setFriendNowHome(String friendNowHome) {
		this.friendNowHome = friendNowHome;
	}

	public String getFriendProfessional() {
		return friendProfessional;
	}

	public void setFriendProfessional(String friendProfessional) {
		this.friendProfessional = friendProfessional;
	}

	public String getFriendTasteValue() {
		return friendTasteValue;
	}

	public void setFriendTasteValue(String friendTasteValue) {
		this.friendTasteValue = friendTasteValue;
	}

	public String getIsAttention() {
		return isAttention;
	}

	public void setIsAttention(String isAttention) {
		this.isAttention = isAttention;
	}

}
