// A stand-in for the Baidu map model (a map renderer): it draws nothing.
package com.baidu.mapapi.map;

import java.util.List;

public class BaiduMap {

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
    }

    public void setMyLocationData(MyLocationData data) {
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
