/*
 * Stand-in for the Baidu location SDK: reports the fix set on this machine instead of locating.
 * The fix is read at each report from the system property "mworking.location" as
 * "latitude,longitude[,address]" (e.g. "31.2304,121.4737,People's Square, Shanghai"); when it is
 * not set or not valid the report is the SDK's "no fix" (Double.MIN_VALUE). start() reports on
 * the main thread, then again every scan span (if 1000 ms or more) until stop().
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    /** System property holding the fix: "latitude,longitude[,address]". */
    private static final String LOCATION_PROPERTY = "mworking.location";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = readFix();
            for (BDLocationListener l : new ArrayList<>(listeners)) {
                l.onReceiveLocation(location);
            }
            if (started && option.getScanSpan() >= 1000) {
                handler.postDelayed(this, option.getScanSpan());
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
        this.option = option;
    }

    public void start() {
        handler.removeCallbacks(report);
        started = true;
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    private BDLocation readFix() {
        String value = System.getProperty(LOCATION_PROPERTY);
        if (value != null) {
            String[] parts = value.split(",", 3);
            try {
                double lat = Double.parseDouble(parts[0].trim());
                double lng = Double.parseDouble(parts[1].trim());
                String address = parts.length > 2 ? parts[2].trim() : lat + "," + lng;
                return new BDLocation(lat, lng, option.isNeedAddress() ? address : null);
            } catch (RuntimeException e) {
                // Not "latitude,longitude": reported as no fix below.
            }
        }
        return new BDLocation(Double.MIN_VALUE, Double.MIN_VALUE, null);
    }
}
