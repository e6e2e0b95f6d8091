/*
 * Wraps a single String in a Serializable bean with one getter and setter.
 */
package com.selrirex.bean;

import java.io.Serializable;

/**
 * 抽奖文字
 *
 */
public class TasteValueLuckyDrawTextBean implements Serializable{

	private static final long serialVersionUID = 1L;
	private String text;

	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
}
