/*
 * Describes one collected recipe in a list: recipe number, title, cover picture, the author's name
 * and avatar, a date, four counts, and two flags for whether it is praised or collected. Every
 * value, counts and flags included, is a String, so arithmetic or true/false tests need parsing
 * first. The accessors store and return each field unchanged. The class is Serializable.
 */
package com.selrirex.bean;

import java.io.Serializable;

public class MyCollectBean implements Serializable {
    /**
     * Serialized copies are matched against this number, so altering it stops older copies from
     * deserializing.
     */
    private static final long serialVersionUID = -597273016929696066L;
    private String menuId; //菜谱编号
    private String userName;
    private String menuTitle;//菜谱标题
    private String menuPic;//菜谱封面图
    private String touxiang;//用户头像
    private String menudate;
    /**
     * Counts are kept as text, so a value like "12" must be parsed, for example with
     * Integer.parseInt, before it can be incremented, and parseInt throws on non-numeric text.
     */
    private String commentNum;//菜谱评论数
    private String praiseNum;//菜谱点赞数
    private String collectNum;//菜谱收藏数
    private String makeNum;//菜谱制作数
    /**
     * The odd spelling is kept in the getter and setter, so the bean property name is isPraies.
     */
    private String isPraies;//是否点赞
    private String isCollect;//是否收藏

    public String getMenudate() {
        return menudate;
    }

    public void setMenudate(String menudate) {
        this.menudate = menudate;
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

    public String getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public String getTouxiang() {
        return touxiang;
    }

    public void setTouxiang(String touxiang) {
        this.touxiang = touxiang;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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
