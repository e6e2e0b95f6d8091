/*
 * Wraps a list of ShopCarDb entries under a productList property, passing the list reference in
 * and out unchanged.
 */
package com.selrirex.bean;

import com.selrirex.db.ShopCarDb;

import java.util.List;

public class ShopCarJSONBean {
    private List<ShopCarDb> productList;

    public List<ShopCarDb> getProductList() {
        return productList;
    }

    public void setProductList(List<ShopCarDb> productList) {
        this.productList = productList;
    }
}
