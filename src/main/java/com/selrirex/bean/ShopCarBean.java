/*
 * Represents a shopping cart: a total price and a total postage, both Strings, plus a list of
 * ShopCarProductListBean items. The totals are stored as given and are not computed from the list,
 * so nothing here keeps them in step with it.
 */
package com.selrirex.bean;

import java.util.List;

public class ShopCarBean {
    private String allPrice;
    private String allPostage;
    private List<ShopCarProductListBean> productList;

    public String getAllPrice() {
        return allPrice;
    }

    public void setAllPrice(String allPrice) {
        this.allPrice = allPrice;
    }

    public String getAllPostage() {
        return allPostage;
    }

    public void setAllPostage(String allPostage) {
        this.allPostage = allPostage;
    }

    public List<ShopCarProductListBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ShopCarProductListBean> productList) {
        this.productList = productList;
    }

}
