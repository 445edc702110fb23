/*
 * Stand-in for the Ximalaya open SDK: the tracks a keyword search found.
 */
package com.ximalaya.ting.android.opensdk.model.track;

public class SearchTrackList extends CommonTrackList {
}
