/*
 * Stand-in for the Baidu map SDK: a place (point of interest), its name and address.
 */
package com.baidu.mapapi.search.core;

public class PoiInfo {
    public String name;
    public String address;
}
