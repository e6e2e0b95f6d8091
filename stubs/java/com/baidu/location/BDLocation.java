// Stands in for Baidu location's com.baidu.location.BDLocation (a location service no registry
// here serves): one fix's city and address, both null when there was no fix or no address.
package com.baidu.location;

public class BDLocation {

    private final String city;
    private final String addrStr;

    BDLocation(String city, String addrStr) {
        this.city = city;
        this.addrStr = addrStr;
    }

    public String getCity() {
        return city;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
