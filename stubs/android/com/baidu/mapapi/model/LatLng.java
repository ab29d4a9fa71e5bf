// A stand-in for the Baidu map coordinate pair (a map renderer): the map draws nothing, so it keeps nothing.
package com.baidu.mapapi.model;

public class LatLng {

    public LatLng(double latitude, double longitude) {
    }
}
