/*
 * Wraps a single int, icon_address, in a Serializable bean with a fixed serialVersionUID.
 */
package com.selrirex.bean;

import java.io.Serializable;

public class HorizontalListViewBean implements Serializable{
	private static final long serialVersionUID = 4165749348726884992L;
	/**
	 * Being an int, it reads 0 until set and is never null.
	 */
	private int icon_address;

	
	public int getIcon_address() {
		return icon_address;
	}


	public void setIcon_address(int icon_address) {
		this.icon_address = icon_address;
	}


	public static long getSerialversionuid() {
		return serialVersionUID;
	}


	
	
}
