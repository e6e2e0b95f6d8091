/*
 * Holds one followed-user entry: a follow flag, user number, avatar, name, recipe count and fan
 * count. Each value is a String that is set and read through paired accessors with no checks. The
 * class is Serializable, so Java serialization can write an instance out and read it back whole.
 */
package com.selrirex.bean;

import java.io.Serializable;

public class MainMyAttentionBean implements Serializable {
    /**
     * Java serialization compares this value when reading an instance back, so changing it makes
     * previously serialized copies fail to load.
     */
    private static final long serialVersionUID = 428182515757693776L;
    private String isAttention;// 是否关注
    private String peopleID;//用户编号
    private String peopleIcon;//用户头像
    private String peopleName;//用户名
    private String peopleMenuNum;//菜谱数
    private String peopleFansNum;//粉丝数

    public String getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }

    public String getPeopleID() {
        return peopleID;
    }

    public void setPeopleID(String peopleID) {
        this.peopleID = peopleID;
    }

    public String getPeopleIcon() {
        return peopleIcon;
    }

    public void setPeopleIcon(String peopleIcon) {
        this.peopleIcon = peopleIcon;
    }

    public String getPeopleName() {
        return peopleName;
    }

    public void setPeopleName(String peopleName) {
        this.peopleName = peopleName;
    }

    public String getPeopleMenuNum() {
        return peopleMenuNum;
    }

    public void setPeopleMenuNum(String peopleMenuNum) {
        this.peopleMenuNum = peopleMenuNum;
    }

    public String getPeopleFansNum() {
        return peopleFansNum;
    }

    public void setPeopleFansNum(String peopleFansNum) {
        this.peopleFansNum = peopleFansNum;
    }

    /**
     * Static accessor for the serialization version, so it can be called as
     * MainMyAttentionBean.getSerialversionuid() without an instance.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }


}
