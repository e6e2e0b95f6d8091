/*
 * Holds a compact recipe record: id, title, picture, materials, timing, collect and make counts,
 * the user's name and a collect flag. Here the materials are one String, unlike the array form in
 * RecipeBean, so splitting them into items is left to whoever reads the field. The class is
 * Serializable with a fixed version, and its accessors pass values straight through.
 */
package com.selrirex.bean;

import java.io.Serializable;

/**
 * 菜谱详情
 */
public class SelectDataBean implements Serializable {
    private static final long serialVersionUID = -1352104619303648410L;
    private String menuId;
    private String menuTitle;
    private String menuPic;
    /**
     * One text field holds all the materials; there is no list structure, so any separators come
     * from the stored text.
     */
    private String menuMaterial;
    private String menuTimer;
    private String collectNum;
    private String makeNum;
    private String userName;
    /**
     * The collect state is text, so compare it with equals, since == on Strings tests identity.
     */
    private String isCollect;


    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public String getMenuMaterial() {
        return menuMaterial;
    }

    public void setMenuMaterial(String menuMaterial) {
        this.menuMaterial = menuMaterial;
    }


    public String getMenuTimer() {
        return menuTimer;
    }

    public void setMenuTimer(String menuTimer) {
        this.menuTimer = menuTimer;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMenuPic() {
        return menuPic;
    }

    public void setMenuPic(String menuPic) {
        this.menuPic = menuPic;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    public void setMenuTitle(String menuTitle) {
        this.menuTitle = menuTitle;
    }

    public String getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(String collectNum) {
        this.collectNum = collectNum;
    }

    public String getMakeNum() {
        return makeNum;
    }

    public void setMakeNum(String makeNum) {
        this.makeNum = makeNum;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }


}
