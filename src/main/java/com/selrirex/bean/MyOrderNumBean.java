/*
 * Holds three order counts, for awaiting receipt, awaiting shipment and awaiting review, each as a
 * String with a get and set pair.
 */
package com.selrirex.bean;

/**
 * 我的订单中的数量统计
 */
public class MyOrderNumBean {
    /**
     * No field has a default, so each count reads as null until its setter is called.
     */
    private String takeProductNum;//待收货
    private String shipmentsNum;//待发货
    private String reviewNum;//待审核
    public String getTakeProductNum() {
        return takeProductNum;
    }

    public void setTakeProductNum(String takeProductNum) {
        this.takeProductNum = takeProductNum;
    }

    public String getShipmentsNum() {
        return shipmentsNum;
    }

    public void setShipmentsNum(String shipmentsNum) {
        this.shipmentsNum = shipmentsNum;
    }

    public String getReviewNum() {
        return reviewNum;
    }

    public void setReviewNum(String reviewNum) {
        this.reviewNum = reviewNum;
    }




}
