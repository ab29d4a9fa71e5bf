// A stand-in for the Baidu map model (a map renderer): it keeps the last location data it is given and draws nothing.
package com.baidu.mapapi.map;

import java.util.List;

public class BaiduMap {

    private MyLocationData locationData;

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public void animateMapStatus(MapStatusUpdate update) {
    }

    public void clear() {
    }

    public void addOverlay(OverlayOptions options) {
    }

    public void addOverlays(List<OverlayOptions> options) {
    }
}
