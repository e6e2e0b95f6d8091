/*
 * Holds one product row in a list: title, id, old and new taste values, old and new prices, a
 * picture, a purchase count and a free-shipping flag. Each is a String moved in and out through
 * plain accessors with no parsing or checks.
 */
package com.selrirex.bean;

public class ProductListBean {
    private String productTitle;
    /**
     * The id is a String, so a value such as "007" keeps its leading zeros.
     */
    private String productId;
    private String productOldTasteValue;
    private String productNowTasteValue;
    private String productOldPrice;
    /**
     * The lower-case p in Nowprice is part of the accessor names, so the property is
     * productNowprice, not productNowPrice.
     */
    private String productNowprice;
    private String productPic;
    /**
     * The purchase count is text, so it must be parsed before adding or numeric comparison, since
     * "10" sorts before "9" as a string.
     */
    private String buyNum;
    private String express;//是否包邮

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public String getProductOldTasteValue() {
        return productOldTasteValue;
    }

    public void setProductOldTasteValue(String productOldTasteValue) {
        this.productOldTasteValue = productOldTasteValue;
    }

    public String getProductNowTasteValue() {
        return productNowTasteValue;
    }

    public void setProductNowTasteValue(String productNowTasteValue) {
        this.productNowTasteValue = productNowTasteValue;
    }

    public String getProductOldPrice() {
        return productOldPrice;
    }

    public void setProductOldPrice(String productOldPrice) {
        this.productOldPrice = productOldPrice;
    }

    public String getProductNowprice() {
        return productNowprice;
    }

    public void setProductNowprice(String productNowprice) {
        this.productNowprice = productNowprice;
    }

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }

    public String getExpress() {
        return express;
    }

    public void setExpress(String express) {
        this.express = express;
    }
}
