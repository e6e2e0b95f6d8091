/*
 * Serializable type with only a serialVersionUID and no data fields.
 */
package com.selrirex.bean;

import java.io.Serializable;

/**
 * 首页产品
 *
 */
public class HomeProduct implements Serializable{

	private static final long serialVersionUID = 1L;

}
