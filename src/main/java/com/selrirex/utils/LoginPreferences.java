/*
 * Copies fields of the shared MyApplication.loginBean into the private preferences file
 * "loginBean", one string key per getter, and edits single keys in that file. Every method reopens
 * the file and writes synchronously with commit(), ignoring its result. saveLoginBean replaces the
 * whole file, saveProfile overwrites only the profile keys, and saveValue and removeValue each
 * touch one key.
 */
package com.selrirex.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.selrirex.activity.MyApplication;

public final class LoginPreferences {

	private Context mContext;
	/**
	 * Reassigned on each call and only used to get an editor within that same call.
	 */
	private SharedPreferences prefs;


	public LoginPreferences(Context mContext) {
		this.mContext = mContext;
	}

	/**
	 * Requires MyApplication.loginBean to be non-null. The editor applies clear() before the puts,
	 * so keys written only by saveValue are lost.
	 */
	public final void saveLoginBean(){
		this.prefs = mContext.getSharedPreferences("loginBean",Context.MODE_PRIVATE);
		Editor localEditor = this.prefs.edit();
		localEditor.clear();
		localEditor.putString("userID",MyApplication.loginBean.getUserID());
		localEditor.putString("userName",MyApplication.loginBean.getUserName());
		localEditor.putString("userImage",MyApplication.loginBean.getUserImage());
		localEditor.putString("loginType",MyApplication.loginBean.getLoginType());
		localEditor.putString("professional",MyApplication.loginBean.getProfessional());
		localEditor.putString("home",MyApplication.loginBean.getHome());
		localEditor.putString("nowHome",MyApplication.loginBean.getNowHome());
		localEditor.putString("qqType",MyApplication.loginBean.getQqType());
		localEditor.putString("sinaType",MyApplication.loginBean.getSinaType());
		localEditor.putString("sexType",MyApplication.loginBean.getSexType());
		localEditor.putString("tasteValue",MyApplication.loginBean.getTasteValue());
		localEditor.putString("home0",MyApplication.loginBean.getHome0());
		localEditor.putString("nowHome0",MyApplication.loginBean.getNowHome0());
		localEditor.putString("mobileType",MyApplication.loginBean.getMobileType());
		localEditor.putString("addressId",MyApplication.loginBean.getAddressId());
		localEditor.putString("birthday",MyApplication.loginBean.getBirthday());
		// commit() blocks the calling thread until the write finishes.
		localEditor.commit();
	}


	/**
	 * Writes any key into the same file; a later saveLoginBean call clears it.
	 */
	public final void saveValue(String param, String value) {
		this.prefs = mContext.getSharedPreferences("loginBean",Context.MODE_PRIVATE);
		Editor localEditor = this.prefs.edit();
		localEditor.putString(param, value);
		localEditor.commit();
	}
	
	public final void removeValue(String param) {
		this.prefs = mContext.getSharedPreferences("loginBean",Context.MODE_PRIVATE);
		Editor localEditor = this.prefs.edit();
		localEditor.remove(param);
		localEditor.commit();
	}
	
	/**
	 * Overwrites ten profile keys without clearing, so userID, loginType, qqType, sinaType,
	 * mobileType and addressId keep their stored values.
	 */
	public final void saveProfile() {
		this.prefs = mContext.getSharedPreferences("loginBean",Context.MODE_PRIVATE);
		Editor localEditor = this.prefs.edit();
		localEditor.putString("tasteValue",MyApplication.loginBean.getTasteValue());
		localEditor.putString("sexType",MyApplication.loginBean.getSexType());
		localEditor.putString("userName",MyApplication.loginBean.getUserName());
		localEditor.putString("userImage",MyApplication.loginBean.getUserImage());
		localEditor.putString("professional",MyApplication.loginBean.getProfessional());
		localEditor.putString("home0",MyApplication.loginBean.getHome0());
		localEditor.putString("nowHome0",MyApplication.loginBean.getNowHome0());
		localEditor.putString("home",MyApplication.loginBean.getHome());
		localEditor.putString("nowHome",MyApplication.loginBean.getNowHome());
		localEditor.putString("birthday",MyApplication.loginBean.getBirthday());
		localEditor.commit();
	}
	
}
