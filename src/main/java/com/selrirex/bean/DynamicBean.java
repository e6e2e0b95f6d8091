/*
 * Holds one record as sixteen String fields, each read and written only through its own getter and
 * setter pair, with no logic, checks or derived values between them. The see, make, collect,
 * praise and comment counts and the two "is" flags are kept as text, so any arithmetic or
 * true/false test is left to the caller. It does not implement Serializable, unlike most of the
 * beans beside it.
 */
package com.selrirex.bean;

/**
 * Only the implicit no-argument constructor exists, so a new instance has every field null until
 * its setter runs.
 */
public class DynamicBean {
	private String movementUserId;
	private String movementUserName;
	private String movementUserIcon;
	private String movementTarget;
	private String movementTargetId;
	private String movementTargetname;
	private String movementTargetPic;
	private String movementTargetContent;
	/**
	 * This and the next four count fields are Strings: "12" must be parsed, for example
	 * Integer.parseInt("12") gives 12, while a null or non-numeric value makes parseInt throw
	 * NumberFormatException.
	 */
	private String movementSeeNum;
	private String movementMakeNum;
	private String movementCollectNum;
	private String movementPraiseNum;
	private String movementCommentNum;
	/**
	 * The two flags are Strings too, so test them with equals; == compares references and can fail
	 * on equal text.
	 */
	private String movementIsPraise;
	private String movementIsCollect;
	/**
	 * The time is stored exactly as given; no format is checked or parsed here.
	 */
	private String movementTime;
	public String getMovementUserId() {
		return movementUserId;
	}
	public void setMovementUserId(String movementUserId) {
		this.movementUserId = movementUserId;
	}
	public String getMovementUserName() {
		return movementUserName;
	}
	public void setMovementUserName(String movementUserName) {
		this.movementUserName = movementUserName;
	}
	public String getMovementUserIcon() {
		return movementUserIcon;
	}
	public void setMovementUserIcon(String movementUserIcon) {
		this.movementUserIcon = movementUserIcon;
	}
	public String getMovementTarget() {
		return movementTarget;
	}
	public void setMovementTarget(String movementTarget) {
		this.movementTarget = movementTarget;
	}
	public String getMovementTargetId() {
		return movementTargetId;
	}
	public void setMovementTargetId(String movementTargetId) {
		this.movementTargetId = movementTargetId;
	}
	/**
	 * The lower-case n of the field carries into this accessor pair, so the derived bean property
	 * is movementTargetname, unlike the other Target properties.
	 */
	public String getMovementTargetname() {
		return movementTargetname;
	}
	public void setMovementTargetname(String movementTargetname) {
		this.movementTargetname = movementTargetname;
	}
	public String getMovementTargetPic() {
		return movementTargetPic;
	}
	public void setMovementTargetPic(String movementTargetPic) {
		this.movementTargetPic = movementTargetPic;
	}
	public String getMovementTargetContent() {
		return movementTargetContent;
	}
	public void setMovementTargetContent(String movementTargetContent) {
		this.movementTargetContent = movementTargetContent;
	}
	public String getMovementSeeNum() {
		return movementSeeNum;
	}
	public void setMovementSeeNum(String movementSeeNum) {
		this.movementSeeNum = movementSeeNum;
	}
	public String getMovementMakeNum() {
		return movementMakeNum;
	}
	public void setMovementMakeNum(String movementMakeNum) {
		this.movementMakeNum = movementMakeNum;
	}
	public String getMovementCollectNum() {
		return movementCollectNum;
	}
	public void setMovementCollectNum(String movementCollectNum) {
		this.movementCollectNum = movementCollectNum;
	}
	public String getMovementPraiseNum() {
		return movementPraiseNum;
	}
	public void setMovementPraiseNum(String movementPraiseNum) {
		this.movementPraiseNum = movementPraiseNum;
	}
	public String getMovementCommentNum() {
		return movementCommentNum;
	}
	public void setMovementCommentNum(String movementCommentNum) {
		this.movementCommentNum = movementCommentNum;
	}
	public String getMovementIsPraise() {
		return movementIsPraise;
	}
	public void setMovementIsPraise(String movementIsPraise) {
		this.movementIsPraise = movementIsPraise;
	}
	public String getMovementIsCollect() {
		return movementIsCollect;
	}
	public void setMovementIsCollect(String movementIsCollect) {
		this.movementIsCollect = movementIsCollect;
	}
	public String getMovementTime() {
		return movementTime;
	}
	public void setMovementTime(String movementTime) {
		this.movementTime = movementTime;
	}


}
