/*
 * LitePal-mapped row for one material on a shopping list; extending DataSupport gives it save,
 * update and delete. menuId ties it to a recipe by value, while ListTitle's listContents list is
 * what LitePal uses to link rows to a title.
 */
package com.selrirex.db;

import org.litepal.crud.DataSupport;

/**
 * 购物清单的用料
 */
public class ListContent extends DataSupport{

    /**
     * LitePal treats a long field named id as the primary key and fills it in when the row is
     * saved.
     */
    private long id;

    private String menuId;

    private String materialName;

    private String materialWeight;

    /**
     * The bought flag is a String, not a boolean, so every reader must compare against the exact
     * text its writers store.
     */
    private String isBuy;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getMaterialWeight() {
        return materialWeight;
    }

    public void setMaterialWeight(String materialWeight) {
        this.materialWeight = materialWeight;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

}
