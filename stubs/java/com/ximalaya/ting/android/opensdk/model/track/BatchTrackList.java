/*
 * Stand-in for the Ximalaya open SDK: the tracks asked for by id.
 */
package com.ximalaya.ting.android.opensdk.model.track;

public class BatchTrackList extends CommonTrackList {
}
