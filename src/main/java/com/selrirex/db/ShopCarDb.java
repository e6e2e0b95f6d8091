/*
 * LitePal row for one cart item, identified by the productId and specifyId pair that
 * ShopCarDbUtils uses in its update and delete filters. Rows are also serialised directly into
 * cart and order JSON.
 */
package com.selrirex.db;

import org.litepal.crud.DataSupport;

public class ShopCarDb extends DataSupport{

    private String productId;
    private String specifyId;
    private String productNum;
    /**
     * "1" when the item is selected for purchase, "0" otherwise.
     */
    private String isSelect;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSpecifyId() {
        return specifyId;
    }

    public void setSpecifyId(String specifyId) {
        this.specifyId = specifyId;
    }

    public String getProductNum() {
        return productNum;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }
}
