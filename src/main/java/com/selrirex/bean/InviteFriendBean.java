/*
 * Serializable pair of a user name and that user's invite state.
 */
package com.selrirex.bean;

import java.io.Serializable;

/**
 * 邀请的好友
 *
 */
public class InviteFriendBean implements Serializable{

	private static final long serialVersionUID = 1L;
	private String userName;
	/**
	 * inviteState is a string; its values are not checked here.
	 */
	private String inviteState;

	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getInviteState() {
		return inviteState;
	}
	public void setInviteState(String inviteState) {
		this.inviteState = inviteState;
	}
}
