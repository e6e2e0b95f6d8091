/*
 * Carries one message notification: its text, target type, target id, target icon, a date, a read
 * flag and a sort value. All of these are Strings with plain get and set pairs. Unlike several
 * neighbouring beans, it does not implement Serializable, so Java object serialization of an
 * instance throws NotSerializableException.
 */
package com.selrirex.bean;

public class MessageNotificationBean {
    private String content;
    private String targetType;
    private String sysDate;
    /**
     * The read state is stored as text rather than a boolean, so any read test must compare
     * strings, and it is null until set.
     */
    private String isRead;
    private String targetid;
    private String activitysort;
    private String targetIcon;

    public String getActivitysort() {
        return activitysort;
    }

    public void setActivitysort(String activitysort) {
        this.activitysort = activitysort;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getTargetid() {
        return targetid;
    }

    public void setTargetid(String targetid) {
        this.targetid = targetid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTargetIcon() {
        return targetIcon;
    }

    public void setTargetIcon(String targetIcon) {
        this.targetIcon = targetIcon;
    }

    public String getSysDate() {
        return sysDate;
    }

    public void setSysDate(String sysDate) {
        this.sysDate = sysDate;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }
}
