// A stand-in for the Baidu location client (a location device): on start it reports one GPS fix on the main
// thread, taken from the system property "baidu.location" ("latitude,longitude"; default 39.915,116.404).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Each start posts one main-thread report that parses the property and hands the fix to a copy of
 * the listener list; options and notify listeners are ignored.
 */
public class LocationClient {

    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            String[] fix = System.getProperty("baidu.location", "39.915,116.404").split(",");
            BDLocation location = new BDLocation();
            location.locType = BDLocation.TypeGpsLocation;
            location.latitude = Double.parseDouble(fix[0]);
            location.longitude = Double.parseDouble(fix[1]);
            for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerNotify(BDNotifyListener listener) {
    }

    public void removeNotifyEvent(BDNotifyListener listener) {
    }

    public void start() {
        handler.post(report);
    }

    public void stop() {
        handler.removeCallbacks(report);
    }
}
