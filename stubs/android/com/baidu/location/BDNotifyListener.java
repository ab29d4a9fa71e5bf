// A stand-in for the Baidu location proximity callback (a location device): the stand-in client never notifies.
package com.baidu.location;

public class BDNotifyListener {

    public void SetNotifyLocation(double latitude, double longitude, float radius, String coorType) {
    }

    public void onNotify(BDLocation location, float distance) {
    }
}
