/*
 * Serializable holder for a single image URL string, read and written only through its getter and
 * setter.
 */
package com.selrirex.bean;

import java.io.Serializable;

/**
 * 实验室图片
 *
 */
public class labImgUrl implements Serializable{

	private static final long serialVersionUID = 1L;
	private String url;

	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
}
