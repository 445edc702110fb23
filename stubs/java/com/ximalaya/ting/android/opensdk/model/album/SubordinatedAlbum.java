/*
 * Stand-in for the Ximalaya open SDK: the album a track belongs to, its id, title and covers.
 */
package com.ximalaya.ting.android.opensdk.model.album;

/**
 * A plain holder of four fields, each read and written through its own getter and setter, with no
 * checks.
 */
public class SubordinatedAlbum {
    private long albumId;
    private String albumTitle;
    private String coverUrlLarge;
    private String coverUrlMiddle;

    public SubordinatedAlbum() {
    }

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public void setAlbumTitle(String albumTitle) {
        this.albumTitle = albumTitle;
    }

    public String getCoverUrlLarge() {
        return coverUrlLarge;
    }

    public void setCoverUrlLarge(String coverUrlLarge) {
        this.coverUrlLarge = coverUrlLarge;
    }

    public String getCoverUrlMiddle() {
        return coverUrlMiddle;
    }

    public void setCoverUrlMiddle(String coverUrlMiddle) {
        this.coverUrlMiddle = coverUrlMiddle;
    }
}
