/*
 * Stand-in for the Ximalaya open SDK: the tracks of one album page.
 */
package com.ximalaya.ting.android.opensdk.model.track;

public class TrackList extends CommonTrackList {
}
