/*
 * Serializable holder for one entry's data: minute, second and total-seconds strings, an image as
 * a Bitmap with an address string, an int orientation, three Boolean flags and a state string.
 * Every accessor only reads or writes its own field, with no checks and no conversion between
 * fields.
 */
package com.selrirex.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

public class AddMenuBean implements Serializable{
	/**
	 * Fixed serial version, so instances serialized with this value stay readable only while it is
	 * left unchanged.
	 */
	private static final long serialVersionUID = -5885592900378747495L;
	/**
	 * Minute, second and allSecond are separate strings; nothing here derives one from the others
	 * or keeps them consistent.
	 */
	private String minute;
	private String second;
	private Bitmap bitmap;
	private String image_address;
	/**
	 * The three flags are Boolean wrappers, so they are null until set, and unboxing an unset
	 * getter result into boolean throws NullPointerException.
	 */
	private Boolean isdelete;//上下的
	private String allSecond;
	/**
	 * Primitive int, so it reads 0 until setOrientation is called.
	 */
	private int orientation;
	private Boolean isanim;//特效
	private Boolean isadjust;//调整
	private String state;
	public Bitmap getBitmap() {
		return bitmap;
	}
	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
	public String getAllSecond() {
		return allSecond;
	}
	public void setAllSecond(String allSecond) {
		this.allSecond = allSecond;
	}
	public Boolean getIsdelete() {
		return isdelete;
	}
	public void setIsdelete(Boolean isdelete) {
		this.isdelete = isdelete;
	}
	public String getImage_address() {
		return image_address;
	}
	public void setImage_address(String image_address) {
		this.image_address = image_address;
	}
	public String getMinute() {
		return minute;
	}
	public void setMinute(String minute) {
		this.minute = minute;
	}
	public String getSecond() {
		return second;
	}
	public void setSecond(String second) {
		this.second = second;
	}
	public int getOrientation() {
		return orientation;
	}
	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}
	public Boolean getIsanim() {
		return isanim;
	}
	public void setIsanim(Boolean isanim) {
		this.isanim = isanim;
	}
	public Boolean getIsadjust() {
		return isadjust;
	}
	public void setIsadjust(Boolean isadjust) {
		this.isadjust = isadjust;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	/**
	 * Static accessor returning the fixed serial version above, not per-instance data.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
