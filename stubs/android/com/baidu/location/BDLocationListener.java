// A stand-in for the Baidu location callback (a location device).
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
