/*
 * Represents one uploaded work: its number, author name, picture, status, description, upload time
 * and praise count. Each is held as a String and passed through accessors that do no checks. The
 * class is Serializable with a fixed version number, so instances can be stored or passed on as
 * whole objects.
 */
package com.selrirex.bean;

import java.io.Serializable;

public class MyWorksBean implements Serializable {
    private static final long serialVersionUID = 6200269602667172049L;
    private String worksId;//作品编号
    /**
     * The underscore carries into the accessors, which gives the bean property cp_name rather than
     * a camel-case form.
     */
    private String cp_name;//作者名
    private String worksPic;//作品图片
    /**
     * Status is free text, and nothing here limits it to a fixed set of values.
     */
    private String worksStatus;//作品状态
    private String worksContent;//作品描述
    private String worksDate;//上传时间
    private String praiseNum;//点赞数

    public String getCp_name() {
        return cp_name;
    }

    public void setCp_name(String cp_name) {
        this.cp_name = cp_name;
    }

    public String getWorksPic() {
        return worksPic;
    }

    public void setWorksPic(String worksPic) {
        this.worksPic = worksPic;
    }

    public String getWorksStatus() {
        return worksStatus;
    }

    public void setWorksStatus(String worksStatus) {
        this.worksStatus = worksStatus;
    }

    public String getWorksContent() {
        return worksContent;
    }

    public void setWorksContent(String worksContent) {
        this.worksContent = worksContent;
    }

    public String getWorksDate() {
        return worksDate;
    }

    public void setWorksDate(String worksDate) {
        this.worksDate = worksDate;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getWorksId() {
        return worksId;
    }

    public void setWorksId(String worksId) {
        this.worksId = worksId;
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }


}
