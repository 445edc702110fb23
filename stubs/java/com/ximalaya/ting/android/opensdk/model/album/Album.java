/*
 * Stand-in for the Ximalaya open SDK: one album of the audio catalogue with its texts, covers,
 * counts and host; parcelable so screens can pass it on.
 */
package com.ximalaya.ting.android.opensdk.model.album;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds an album's fields and passes them through a Parcel: writeToParcel writes them in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 * A field added to one side must therefore be added at the same place on the other, or every later
 * read gets the wrong value. Booleans travel as the ints 1 and 0.
 */
public class Album implements Parcelable {
    private long id;
    private String albumTitle;
    private String albumIntro;
    private String albumTags;
    private String coverUrlLarge;
    private String coverUrlMiddle;
    private long playCount;
    private long favoriteCount;
    private long subscribeCount;
    private long includeTrackCount;
    private int categoryId;
    private boolean canDownload;
    private Announcer announcer;

    public Album() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public void setAlbumTitle(String albumTitle) {
        this.albumTitle = albumTitle;
    }

    public String getAlbumIntro() {
        return albumIntro;
    }

    public void setAlbumIntro(String albumIntro) {
        this.albumIntro = albumIntro;
    }

    public String getAlbumTags() {
        return albumTags;
    }

    public void setAlbumTags(String albumTags) {
        this.albumTags = albumTags;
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

    public long getPlayCount() {
        return playCount;
    }

    public void setPlayCount(long playCount) {
        this.playCount = playCount;
    }

    public long getFavoriteCount() {
        return favoriteCount;
    }

    public void setFavoriteCount(long favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public long getSubscribeCount() {
        return subscribeCount;
    }

    public void setSubscribeCount(long subscribeCount) {
        this.subscribeCount = subscribeCount;
    }

    public long getIncludeTrackCount() {
        return includeTrackCount;
    }

    public void setIncludeTrackCount(long includeTrackCount) {
        this.includeTrackCount = includeTrackCount;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public boolean isCanDownload() {
        return canDownload;
    }

    public void setCanDownload(boolean canDownload) {
        this.canDownload = canDownload;
    }

    public Announcer getAnnouncer() {
        return announcer;
    }

    public void setAnnouncer(Announcer announcer) {
        this.announcer = announcer;
    }

    protected Album(Parcel in) {
        id = in.readLong();
        albumTitle = in.readString();
        albumIntro = in.readString();
        albumTags = in.readString();
        coverUrlLarge = in.readString();
        coverUrlMiddle = in.readString();
        playCount = in.readLong();
        favoriteCount = in.readLong();
        subscribeCount = in.readLong();
        includeTrackCount = in.readLong();
        categoryId = in.readInt();
        canDownload = in.readInt() == 1;
        // A 0/1 flag comes before the announcer, so a null announcer is still null after the trip.
        // Otherwise a new Announcer is built from the nickname alone.
        if (in.readInt() == 1) {
            announcer = new Announcer();
            announcer.setNickname(in.readString());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(albumTitle);
        dest.writeString(albumIntro);
        dest.writeString(albumTags);
        dest.writeString(coverUrlLarge);
        dest.writeString(coverUrlMiddle);
        dest.writeLong(playCount);
        dest.writeLong(favoriteCount);
        dest.writeLong(subscribeCount);
        dest.writeLong(includeTrackCount);
        dest.writeInt(categoryId);
        dest.writeInt(canDownload ? 1 : 0);
        dest.writeInt(announcer == null ? 0 : 1);
        if (announcer != null) {
            dest.writeString(announcer.getNickname());
        }
    }

    public static final Parcelable.Creator<Album> CREATOR = new Parcelable.Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel source) {
            return new Album(source);
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };
}
