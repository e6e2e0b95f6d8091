/*
 * Holds a user's login profile and account flags as sixteen String fields with plain accessor
 * pairs and no logic. Codes such as sexType, loginType and the binding flags are stored as text,
 * so callers compare them with equals. It is Serializable with a fixed serialVersionUID.
 */
package com.selrirex.bean;

import java.io.Serializable;

////  登录Bean
public class LoginBean implements Serializable{

	private static final long serialVersionUID = 7763339976107471633L;
	
	
	/**
	 * home and nowHome each have a companion ending in 0; the four fields are set independently,
	 * and nothing keeps a pair in step.
	 */
	private String home;
	private String home0;
	private String nowHome;
	private String nowHome0;
	private String sexType;//性别，0为MC，1为FC
	private String qqType;//是否已经绑定QQ号，1为绑定
	private String sinaType;//是否已经绑定新浪微博，1为已绑定
	private String professional;//作者的头衔
	private String userName;//用户名字
	private String userID;//用户ID
	private String tasteValue;//用户口味
	private String userImage;//用户图像
	/**
	 * Codes are text such as "4"; "4".equals(loginType) avoids a NullPointerException when the
	 * field was never set.
	 */
	private String loginType;//登录类型，1为微信，2为微博,3为QQ,4为手机号码
	private String mobileType;//手机号登录的话标志为1
	private String addressId;//现居地编号
	/**
	 * Kept as a String; no date format is checked here.
	 */
	private String birthday;//用户生日
	
	
	public String getBirthday() {
		return birthday;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public String getAddressId() {
		return addressId;
	}
	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}
	public String getMobileType() {
		return mobileType;
	}
	public void setMobileType(String mobileType) {
		this.mobileType = mobileType;
	}
	
	//历史地址的二级关联ID
	public String getHome0() {
		// getHome0 and getNowHome0 carry the digit into their names, giving the bean properties
		// home0 and nowHome0.
		return home0;
	}
	public void setHome0(String home0) {
		this.home0 = home0;
	}
	public String getNowHome0() {
		return nowHome0;
	}
	public void setNowHome0(String nowHome0) {
		this.nowHome0 = nowHome0;
	}
	
	//地址的二级关联ID结束
	public String getTasteValue() {
		return tasteValue;
	}
	public void setTasteValue(String tasteValue) {
		this.tasteValue = tasteValue;
	}
	public String getUserID() {
		return userID;
	}
	public void setUserID(String userID) {
		this.userID = userID;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getUserImage() {
		return userImage;
	}
	public void setUserImage(String userImage) {
		this.userImage = userImage;
	}
	public String getLoginType() {
		return loginType;
	}
	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}
	public String getProfessional() {
		return professional;
	}
	public void setProfessional(String professional) {
		this.professional = professional;
	}
	public String getHome() {
		return home;
	}
	public void setHome(String home) {
		this.home = home;
	}
	public String getNowHome() {
		return nowHome;
	}
	public void setNowHome(String nowHome) {
		this.nowHome = nowHome;
	}
	public String getQqType() {
		return qqType;
	}
	public void setQqType(String qqType) {
		this.qqType = qqType;
	}
	public String getSinaType() {
		return sinaType;
	}
	public void setSinaType(String sinaType) {
		this.sinaType = sinaType;
	}
	public String getSexType() {
		return sexType;
	}
	public void setSexType(String sexType) {
		this.sexType = sexType;
	}
	/**
	 * Static, so bean introspection does not treat it as a property.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
	
	
}
