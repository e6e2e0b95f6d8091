/*
 * LitePal-mapped row for one material of a draft recipe, with name and weight both stored as text.
 * It carries no recipe key, so this table alone cannot tell rows apart by recipe.
 */
package com.selrirex.db;

import org.litepal.crud.DataSupport;

/**
 * 草稿菜谱的用料
 */
public class MenuMaterialDb extends DataSupport{

    private long id;

    private String materialName;

    private String materialWeight;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

}
