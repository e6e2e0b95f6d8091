/*
 * Describes one cart line: the chosen specification's id, product id, name, picture, quantity,
 * specification text, its price, sale and stock values, and deleted and selected flags. All are
 * Strings behind get and set pairs.
 */
package com.selrirex.bean;

public class ShopCarProductListBean {
    private String specifyId;//产品所选规格编号，用于下单使用
    private String productId;//产品 编号
    private String productName;//产品 名称
    private String productPic;//产品 图片
    private String productNum;//数量
    private String productSpecification;//产品所选规格
    /**
     * This field is public, so code can write it directly and skip setTasteValue. Its capital T
     * also differs from tasteValue, the bean property name the accessors expose.
     */
    public String TasteValue;//该规格的price
    private String isSell;
    /**
     * The available count is text, so numeric checks need parsing; for example, "10" compares
     * below "9" as strings.
     */
    private String haveNum;
    private String isDelect;//是否删除

    /**
     * Selection is a String flag rather than a boolean, so toggling it means storing a new text
     * value.
     */
    private String isSelect;//是否选中商品

    public String getIsDelect() {
        return isDelect;
    }

    public void setIsDelect(String isDelect) {
        this.isDelect = isDelect;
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

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getHaveNum() {
        return haveNum;
    }

    public void setHaveNum(String haveNum) {
        this.haveNum = haveNum;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public String getIsSell() {
        return isSell;
    }

    public void setIsSell(String isSell) {
        this.isSell = isSell;
    }

    public String getProductSpecification() {
        return productSpecification;
    }

    public void setProductSpecification(String productSpecification) {
        this.productSpecification = productSpecification;
    }

    public String getTasteValue() {
        return TasteValue;
    }

    /**
     * The parameter differs from the field only in case, so this plain assignment reaches the
     * field without needing this.
     */
    public void setTasteValue(String tasteValue) {
        TasteValue = tasteValue;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }
}
