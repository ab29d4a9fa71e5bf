// A stand-in for the Baidu map camera move (a map renderer): the map does not move.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
}
