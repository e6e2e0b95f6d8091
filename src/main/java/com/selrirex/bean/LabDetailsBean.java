/*
 * Holds the detail record of one lab article: an image array, title and body text, counters,
 * flags, author data and a comment array, with every scalar stored as a String behind plain
 * accessors. Fields and accessors are interleaved, and that order has no effect on behaviour. It
 * is Serializable with a fixed serialVersionUID, so the labImgUrl and comment element types must
 * also be Serializable for non-empty arrays to be written.
 */
package com.selrirex.bean;

import java.io.Serializable;

public class LabDetailsBean implements Serializable{
	
	private static final long serialVersionUID = -6552878033313023274L;
	private labImgUrl labImg[];//文章的配图
	public labImgUrl[] getLabImg() {
		return labImg;
	}
	public void setLabImg(labImgUrl[] labImg) {
		this.labImg = labImg;
	}
	private String labcollectNum;	//文章的收藏数
	public String getLabcollectNum() {
		return labcollectNum;
	}
	public void setLabcollectNum(String labcollectNum) {
		this.labcollectNum = labcollectNum;
	}
	public String getPic() {
		return pic;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	/**
	 * pic is separate from the labImg array; nothing here links the two.
	 */
	private String pic;		
	private String labTitle;	//标题				
	private String labContent;	//正文		
	/**
	 * Counts are text: parse them before arithmetic, and a null or non-numeric value makes
	 * Integer.parseInt throw NumberFormatException.
	 */
	private String praiseNum;//点赞数			
	private String commentNum;//评论数			
	private String labDate;   //实验室日期	
	private String isCollect;//收藏标志位	

	
	
	private String authorId;	//作者ID	String 		
	private String	authorIcon;	//作者头像地址	String 	
	private String authorName;	//作者名字	Sting
	/**
	 * The 0 and 1 codes are text, so "1".equals(isGetIntegral) is the sound test, and it also
	 * returns false when the field is null.
	 */
	private String isGetIntegral;//今日领取积分标志位，0为没领取，1为已经领取
	
	private String isPraise;//点赞标志位
	/**
	 * The field comment shares its name with its element type comment; Java resolves each use by
	 * context.
	 */
	private comment comment[];//评论列表
	
	
	
	public String getLabTitle() {
		return labTitle;
	}
	public void setLabTitle(String labTitle) {
		this.labTitle = labTitle;
	}
	public String getLabContent() {
		return labContent;
	}
	public void setLabContent(String labContent) {
		this.labContent = labContent;
	}
	public String getPraiseNum() {
		return praiseNum;
	}
	public void setPraiseNum(String praiseNum) {
		this.praiseNum = praiseNum;
	}
	public String getCommentNum() {
		return commentNum;
	}
	public void setCommentNum(String commentNum) {
		this.commentNum = commentNum;
	}
	public String getLabDate() {
		return labDate;
	}
	public void setLabDate(String labDate) {
		this.labDate = labDate;
	}
	public String getIsCollect() {
		return isCollect;
	}
	public void setIsCollect(String isCollect) {
		this.isCollect = isCollect;
	}
	
	public String getAuthorId() {
		return authorId;
	}
	public void setAuthorId(String authorId) {
		this.authorId = authorId;
	}
	public String getAuthorIcon() {
		return authorIcon;
	}
	public void setAuthorIcon(String authorIcon) {
		this.authorIcon = authorIcon;
	}
	public String getAuthorName() {
		return authorName;
	}
	public void setAuthorName(String authorName) {
		this.authorName = authorName;
	}
	public String getIsGetIntegral() {
		return isGetIntegral;
	}
	public void setIsGetIntegral(String isGetIntegral) {
		this.isGetIntegral = isGetIntegral;
	}
	public String getIsPraise() {
		return isPraise;
	}
	public void setIsPraise(String isPraise) {
		this.isPraise = isPraise;
	}
	/**
	 * Returns the stored array, not a copy, so edits through it change this bean.
	 */
	public comment[] getComment() {
		return comment;
	}
	public void setComment(comment[] comment) {
		this.comment = comment;
	}
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	
	
}
