// A stand-in for the Baidu map marker image (a map renderer): nothing is drawn.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
}
