// Stands in for Baidu location's com.baidu.location.BDLocationListener (a location service no
// registry here serves).
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
