/*
 * Gathers one order's details: the recipient's name, phone and address, a taste value, a state
 * number, two dates, a postage name and code, and the products in the order. The single values are
 * Strings, and the products are a List of OrderDetailsProductListBean. The accessors hand back and
 * store the exact objects given, so the list is shared with whoever set it or reads it.
 */
package com.selrirex.bean;

import java.util.List;

public class OrderDetailsBean {
    private String peopleName;
    private String peoplePhone;
    private String peopleAddress;
    private String tasteValue;
    /**
     * The state is held as text, so checks must use string equality rather than numeric
     * comparison.
     */
    private String stateNum;
    private String shopDate;
    private String sendDate;
    private String postageName;
    private String postageCode;
    private List<OrderDetailsProductListBean> product;

    /**
     * Returns the live list, not a copy: changes made through it show up in this bean. It is null
     * until setProduct is called.
     */
    public List<OrderDetailsProductListBean> getProduct() {
        return product;
    }

    public void setProduct(List<OrderDetailsProductListBean> product) {
        this.product = product;
    }

    public String getPeopleName() {
        return peopleName;
    }

    public void setPeopleName(String peopleName) {
        this.peopleName = peopleName;
    }

    public String getPeoplePhone() {
        return peoplePhone;
    }

    public void setPeoplePhone(String peoplePhone) {
        this.peoplePhone = peoplePhone;
    }

    public String getPeopleAddress() {
        return peopleAddress;
    }

    public void setPeopleAddress(String peopleAddress) {
        this.peopleAddress = peopleAddress;
    }

    public String getTasteValue() {
        return tasteValue;
    }

    public void setTasteValue(String tasteValue) {
        this.tasteValue = tasteValue;
    }

    public String getStateNum() {
        return stateNum;
    }

    public void setStateNum(String stateNum) {
        this.stateNum = stateNum;
    }

    public String getShopDate() {
        return shopDate;
    }

    public void setShopDate(String shopDate) {
        this.shopDate = shopDate;
    }

    public String getSendDate() {
        return sendDate;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public String getPostageCode() {
        return postageCode;
    }

    public void setPostageCode(String postageCode) {
        this.postageCode = postageCode;
    }

    public String getPostageName() {
        return postageName;
    }

    public void setPostageName(String postageName) {
        this.postageName = postageName;
    }
}
