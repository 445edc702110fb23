/*
 * Stand-in for the Ximalaya open SDK: the tracks of the album a track is played from.
 */
package com.ximalaya.ting.android.opensdk.model.track;

public class LastPlayTrackList extends CommonTrackList {
}
