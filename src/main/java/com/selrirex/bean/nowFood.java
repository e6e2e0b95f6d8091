/*
 * Serializable type that declares no state besides its serialVersionUID.
 */
package com.selrirex.bean;

import java.io.Serializable;

/**
 * 此时食物
 *
 */
public class nowFood implements Serializable{

	private static final long serialVersionUID = 1L;

}
