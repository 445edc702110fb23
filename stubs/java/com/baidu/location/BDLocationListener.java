/*
 * Stand-in for the Baidu location SDK: receives each location fix.
 */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
