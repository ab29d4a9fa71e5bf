// A stand-in for the Baidu map marker image factory (a map renderer): nothing is drawn.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
