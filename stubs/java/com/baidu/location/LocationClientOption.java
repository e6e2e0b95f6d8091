// Stands in for Baidu location's com.baidu.location.LocationClientOption (a location service no
// registry here serves): the request interval and whether an address is wanted; the mode and the
// coordinate type do not change what the stand-in reports.
package com.baidu.location;

public class LocationClientOption {

    /**
     * Baidu's SDK also has Battery_Saving and Device_Sensors modes; here only Hight_Accuracy
     * exists.
     */
    public enum LocationMode { Hight_Accuracy }

    int scanSpan;
    boolean needAddress;

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }
}
