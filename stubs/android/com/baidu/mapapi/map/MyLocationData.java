// A stand-in for the Baidu map "my location" data (a map renderer).
package com.baidu.mapapi.map;

public class MyLocationData {

    public static class Builder {
        private final MyLocationData data = new MyLocationData();

        public Builder latitude(double latitude) {
            return this;
        }

        public Builder longitude(double longitude) {
            return this;
        }

        public Builder accuracy(float accuracy) {
            return this;
        }

        public Builder direction(float direction) {
            return this;
        }

        public MyLocationData build() {
            return data;
        }
    }
}
