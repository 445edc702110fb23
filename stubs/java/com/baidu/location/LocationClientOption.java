/*
 * Stand-in for the Baidu location SDK: how a LocationClient locates: coordinate type, whether an
 * address is wanted, and the interval between fixes (under 1000 ms: one fix per start).
 */
package com.baidu.location;

public class LocationClientOption {
    private String coorType = "gcj02";
    private boolean needAddress;
    private int scanSpan;

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setScanSpan(int scanSpanMs) {
        this.scanSpan = scanSpanMs;
    }

    boolean isNeedAddress() {
        return needAddress;
    }

    int getScanSpan() {
        return scanSpan;
    }
}
