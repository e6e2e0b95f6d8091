/*
 * An empty Serializable type with no fields, only a fixed serialVersionUID.
 */
package com.selrirex.bean;

import java.io.Serializable;

public class GalleryPeopleBean implements Serializable {
	private static final long serialVersionUID = 1L;
}
