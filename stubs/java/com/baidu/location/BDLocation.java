/*
 * Stand-in for the Baidu location SDK: one location fix. Without a fix latitude and longitude
 * are Double.MIN_VALUE, as in the SDK.
 */
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String addrStr;

    BDLocation(double latitude, double longitude, String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.addrStr = addrStr;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Null unless the option asked for an address. */
    public String getAddrStr() {
        return addrStr;
    }
}
