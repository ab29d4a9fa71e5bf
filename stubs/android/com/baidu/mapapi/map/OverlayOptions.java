// A stand-in for the Baidu map overlay description (a map renderer).
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
