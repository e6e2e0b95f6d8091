package com.selrirex.bean;

/**
 * Wraps one review picture string; null until setReviewPic.
 */
public class ProductReviewImgsBean {
    private String reviewPic;

    public String getReviewPic() {
        return reviewPic;
    }

    public void setReviewPic(String reviewPic) {
        this.reviewPic = reviewPic;
    }
}
