/*
 * Carries one full recipe: timing, date, name and picture; the author's name, avatar and id; a
 * follow state, servings and tips; cooking-method and tool fields with brands and names; a comment
 * count; and flags for draft, collect and praise. Alongside these String fields it holds three
 * arrays, of type menuMaterial, menuStep and menuWorks. Every accessor stores or returns the given
 * reference as is, so the arrays are shared, not copied. The class is Serializable, so writing an
 * instance out also writes every array element.
 */
package com.selrirex.bean;

import java.io.Serializable;

public class RecipeBean implements Serializable {
    /**
     * Changing this constant makes any recipe serialized before the change unreadable by the new
     * class.
     */
    private static final long serialVersionUID = 6135533063913310371L;
    private String menuTimer;//菜谱制作时间
    private String menuDate;//制作日期
    private String menuName;//菜谱名字
    private String menuPic;//菜谱图片
    private String menuAuthorName;//作者名字
    private String menuAuthorIcon;//作者头像
    private String menuAuthorId;//作者编号
    /**
     * The follow state is held as text, and no set of allowed values is enforced here.
     */
    private String menuState;//关注状态
    /**
     * The number of diners is kept as text, so "2" must be parsed before any arithmetic.
     */
    private String menuPeopleNum;//用餐人数
    private String menuTips;//小提示
    private String menuCooker;//烹饪技法
    private String menuCookerName;//烹饪名字
    private String menuAppliance;//所用工具
    private String menuApplianceName;//工具名
    /**
     * These brand and name fields for pot and tool sit beside the menuCooker and menuAppliance
     * pairs; each is set on its own, and nothing here keeps them in step.
     */
    private String cookerBrand;//烹饪锅类品牌
    private String applianceBrand;//烹饪工具品牌
    private String cookerName;//烹饪锅类名字
    private String applianceName;//烹饪工具名字
    private String cooker;//烹饪锅类
    private String appliance;//烹饪工具
    private String menuCommentNum;//评论数
    /**
     * Text flag, so a draft check compares strings; null means it was never set.
     */
    private String isDraft;//用于草稿箱 判断是否是草稿状态
    private String isCollect;//是否收藏
    private String isPraies;//是否点赞

    /**
     * The field and its element type share the name menuMaterial; Java keeps them apart because
     * one is a type and the other a variable, so menuMaterial[] menuMaterial is legal.
     */
    private menuMaterial[] menuMaterial;
    private menuStep[] menuStep;
    /**
     * Like the other two arrays, this one is written with the recipe during serialization; any
     * non-null element whose class is not Serializable makes writeObject throw
     * NotSerializableException.
     */
    private menuWorks[] menuWorks;

    public String getMenuCookerName() {
        return menuCookerName;
    }

    public void setMenuCookerName(String menuCookerName) {
        this.menuCookerName = menuCookerName;
    }

    public String getMenuApplianceName() {
        return menuApplianceName;
    }

    public void setMenuApplianceName(String menuApplianceName) {
        this.menuApplianceName = menuApplianceName;
    }

    public String getCookerBrand() {
        return cookerBrand;
    }

    public void setCookerBrand(String cookerBrand) {
        this.cookerBrand = cookerBrand;
    }

    public String getApplianceBrand() {
        return applianceBrand;
    }

    public void setApplianceBrand(String applianceBrand) {
        this.applianceBrand = applianceBrand;
    }

    public String getCookerName() {
        return cookerName;
    }

    public void setCookerName(String cookerName) {
        this.cookerName = cookerName;
    }

    public String getApplianceName() {
        return applianceName;
    }

    public void setApplianceName(String applianceName) {
        this.applianceName = applianceName;
    }

    public String getCooker() {
        return cooker;
    }

    public void setCooker(String cooker) {
        this.cooker = cooker;
    }

    public String getAppliance() {
        return appliance;
    }

    public void setAppliance(String appliance) {
        this.appliance = appliance;
    }

    public String getIsDraft() {
        return isDraft;
    }

    public void setIsDraft(String isDraft) {
        this.isDraft = isDraft;
    }

    public String getMenuTimer() {
        return menuTimer;
    }

    public void setMenuTimer(String menuTimer) {
        this.menuTimer = menuTimer;
    }

    public String getMenuDate() {
        return menuDate;
    }

    public void setMenuDate(String menuDate) {
        this.menuDate = menuDate;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getMenuPic() {
        return menuPic;
    }

    public void setMenuPic(String menuPic) {
        this.menuPic = menuPic;
    }

    public String getMenuAuthorName() {
        return menuAuthorName;
    }

    public void setMenuAuthorName(String menuAuthorName) {
        this.menuAuthorName = menuAuthorName;
    }

    public String getMenuAuthorIcon() {
        return menuAuthorIcon;
    }

    public void setMenuAuthorIcon(String menuAuthorIcon) {
        this.menuAuthorIcon = menuAuthorIcon;
    }

    public String getMenuAuthorId() {
        return menuAuthorId;
    }

    public void setMenuAuthorId(String menuAuthorId) {
        this.menuAuthorId = menuAuthorId;
    }

    public String getMenuState() {
        return menuState;
    }

    public void setMenuState(String menuState) {
        this.menuState = menuState;
    }

    public String getMenuPeopleNum() {
        return menuPeopleNum;
    }

    public void setMenuPeopleNum(String menuPeopleNum) {
        this.menuPeopleNum = menuPeopleNum;
    }

    public String getMenuTips() {
        return menuTips;
    }

    public void setMenuTips(String menuTips) {
        this.menuTips = menuTips;
    }

    public String getMenuCooker() {
        return menuCooker;
    }

    public void setMenuCooker(String menuCooker) {
        this.menuCooker = menuCooker;
    }

    public String getMenuAppliance() {
        return menuAppliance;
    }

    public void setMenuAppliance(String menuAppliance) {
        this.menuAppliance = menuAppliance;
    }

    public String getMenuCommentNum() {
        return menuCommentNum;
    }

    public void setMenuCommentNum(String menuCommentNum) {
        this.menuCommentNum = menuCommentNum;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public String getIsPraies() {
        return isPraies;
    }

    public void setIsPraies(String isPraies) {
        this.isPraies = isPraies;
    }

    /**
     * Returns the stored array itself, so writing to an element changes this recipe. The result is
     * null until setMenuMaterial has been called.
     */
    public menuMaterial[] getMenuMaterial() {
        return menuMaterial;
    }

    /**
     * Keeps the caller's array by reference, so any later changes the caller makes to it are seen
     * here too.
     */
    public void setMenuMaterial(menuMaterial[] menuMaterial) {
        this.menuMaterial = menuMaterial;
    }

    public menuStep[] getMenuStep() {
        return menuStep;
    }

    public void setMenuStep(menuStep[] menuStep) {
        this.menuStep = menuStep;
    }

    public menuWorks[] getMenuWorks() {
        return menuWorks;
    }

    public void setMenuWorks(menuWorks[] menuWorks) {
        this.menuWorks = menuWorks;
    }

    /**
     * Static, so it is read as RecipeBean.getSerialversionuid() without an instance.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }


}
