/*
 * Wraps a single product picture string, used as one element of a product's image list.
 */
package com.selrirex.bean;

public class ProductDetailsImgsBean {
    private String productpic;

    public String getProductpic() {
        return productpic;
    }

    public void setProductpic(String productpic) {
        this.productpic = productpic;
    }
}
