/*
 * Models one product's detail data: number, name, main picture, old and new prices, a sale flag,
 * old and new taste values, delivery info, monthly and total sales, a specification name, a review
 * count and a list of extra images. All single-value fields are Strings, so prices and counts keep
 * whatever text they were given and need parsing before any maths. Each image is a
 * ProductDetailsImgsBean holding one picture string. The class is not Serializable, and its
 * accessors do no checks.
 */
package com.selrirex.bean;

import java.util.List;

public class ProductDetailsBean {
    private String productNum;
    private String productName;
    private String productpic;
    /**
     * Prices are text, so a value such as "12.50" must be parsed first; BigDecimal keeps the cents
     * exact, where a double may not.
     */
    private String oldPrice;
    private String nowPrice;
    /**
     * The sale state is a String flag, so its meaning depends on the text stored, not on a boolean
     * type.
     */
    private String isSale;
    private String oldTasteValue;
    private String nowTasteValue;
    private String expressage;
    private String monthSellNum;
    private String allSellNum;
    private String specificationName;
    private String reviewNum;


    private List<ProductDetailsImgsBean> productImgs;


    public String getReviewNum() {
        return reviewNum;
    }

    public void setReviewNum(String reviewNum) {
        this.reviewNum = reviewNum;
    }

    public String getProductNum() {
        return productNum;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductpic() {
        return productpic;
    }

    public void setProductpic(String productpic) {
        this.productpic = productpic;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getNowPrice() {
        return nowPrice;
    }

    public void setNowPrice(String nowPrice) {
        this.nowPrice = nowPrice;
    }

    public String getIsSale() {
        return isSale;
    }

    public void setIsSale(String isSale) {
        this.isSale = isSale;
    }

    public String getOldTasteValue() {
        return oldTasteValue;
    }

    public void setOldTasteValue(String oldTasteValue) {
        this.oldTasteValue = oldTasteValue;
    }

    public String getNowTasteValue() {
        return nowTasteValue;
    }

    public void setNowTasteValue(String nowTasteValue) {
        this.nowTasteValue = nowTasteValue;
    }

    public String getExpressage() {
        return expressage;
    }

    public void setExpressage(String expressage) {
        this.expressage = expressage;
    }

    public String getMonthSellNum() {
        return monthSellNum;
    }

    public void setMonthSellNum(String monthSellNum) {
        this.monthSellNum = monthSellNum;
    }

    public String getAllSellNum() {
        return allSellNum;
    }

    public void setAllSellNum(String allSellNum) {
        this.allSellNum = allSellNum;
    }

    public String getSpecificationName() {
        return specificationName;
    }

    public void setSpecificationName(String specificationName) {
        this.specificationName = specificationName;
    }

    /**
     * Returns the stored list itself, so edits made through it change this bean. It stays null
     * until setProductImgs runs.
     */
    public List<ProductDetailsImgsBean> getProductImgs() {
        return productImgs;
    }

    public void setProductImgs(List<ProductDetailsImgsBean> productImgs) {
        this.productImgs = productImgs;
    }
}
