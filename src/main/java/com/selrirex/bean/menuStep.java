/*
 * Holds one step's picture, state text and time as Strings behind plain accessors, and is
 * Serializable under a fixed version number.
 */
package com.selrirex.bean;

import java.io.Serializable;

/**
 * 作品步骤
 *
 */
public class menuStep implements Serializable{

	private static final long serialVersionUID = -2878189378795088855L;
	private String stepPic;
	private String stepState;
	/**
	 * The time is stored as raw text with no parsing, so its format is whatever the setter
	 * receives.
	 */
	private String stepTime;
	
	
	public String getStepPic() {
		return stepPic;
	}


	public void setStepPic(String stepPic) {
		this.stepPic = stepPic;
	}


	public String getStepState() {
		return stepState;
	}


	public void setStepState(String stepState) {
		this.stepState = stepState;
	}


	public String getStepTime() {
		return stepTime;
	}


	public void setStepTime(String stepTime) {
		this.stepTime = stepTime;
	}


	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
