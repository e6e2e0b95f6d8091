/*
 * Holds a name, a picture and an id as Strings plus one boolean flag, with accessors and no logic.
 */
package com.selrirex.bean;

import java.io.Serializable;

/**
 * 筛选
 *
 */
public class SelectBean implements Serializable{

	private static final long serialVersionUID = 1L;
	private String name;
	private String materialPic;
	/**
	 * The only primitive field, so it defaults to false rather than null before setIsDelete is
	 * called; its getter is named getIsDelete, not isIsDelete.
	 */
	private boolean isDelete;
	private String materialId;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getMaterialPic() {
		return materialPic;
	}
	public void setMaterialPic(String materialPic) {
		this.materialPic = materialPic;
	}
	public boolean getIsDelete() {
		return isDelete;
	}
	public void setIsDelete(boolean isDelete) {
		this.isDelete = isDelete;
	}
	public String getMaterialId() {
		return materialId;
	}
	public void setMaterialId(String materialId) {
		this.materialId = materialId;
	}
}
