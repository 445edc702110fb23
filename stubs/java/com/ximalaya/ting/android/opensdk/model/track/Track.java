/*
 * Stand-in for the Ximalaya open SDK: one sound of an album, with its texts, covers, length,
 * size and download bookkeeping; parcelable so screens can pass it on.
 */
package com.ximalaya.ting.android.opensdk.model.track;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.album.Announcer;
import com.ximalaya.ting.android.opensdk.model.album.SubordinatedAlbum;

/**
 * Holds one sound's fields behind plain getters and setters with no checks. It writes them to a
 * Parcel in a fixed order that the Parcel constructor reads back in the same order, after
 * PlayableModel's own fields, so a field added on one side must be added at the same place on the
 * other. Booleans travel as 1 or 0, and album and announcer are each preceded by a 1/0 presence
 * flag. Only the album's id, title and two cover URLs and the announcer's nickname are carried, so
 * their other fields do not survive a round trip.
 */
public class Track extends PlayableModel {
    private String trackTitle;
    private String trackTags;
    private String trackIntro;
    private String coverUrlLarge;
    private String coverUrlMiddle;
    private String downloadUrl;
    private String startTime;
    private String endTime;
    private int duration;
    private int orderNum;
    private int playCount;
    private int playSize32;
    private int chargeFileSize;
    private int categoryId;
    private long downloadSize;
    private long downloadedSize;
    private long downloadTime;
    private long updatedAt;
    private boolean canDownload;
    private boolean free;
    private SubordinatedAlbum album;
    private Announcer announcer;

    public Track() {
    }

    public String getTrackTitle() {
        return trackTitle;
    }

    public void setTrackTitle(String trackTitle) {
        this.trackTitle = trackTitle;
    }

    public String getTrackTags() {
        return trackTags;
    }

    public void setTrackTags(String trackTags) {
        this.trackTags = trackTags;
    }

    public String getTrackIntro() {
        return trackIntro;
    }

    public void setTrackIntro(String trackIntro) {
        this.trackIntro = trackIntro;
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

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public int getPlaySize32() {
        return playSize32;
    }

    public void setPlaySize32(int playSize32) {
        this.playSize32 = playSize32;
    }

    public int getChargeFileSize() {
        return chargeFileSize;
    }

    public void setChargeFileSize(int chargeFileSize) {
        this.chargeFileSize = chargeFileSize;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    public void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    public long getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public boolean isCanDownload() {
        return canDownload;
    }

    public void setCanDownload(boolean canDownload) {
        this.canDownload = canDownload;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public SubordinatedAlbum getAlbum() {
        return album;
    }

    public void setAlbum(SubordinatedAlbum album) {
        this.album = album;
    }

    public Announcer getAnnouncer() {
        return announcer;
    }

    public void setAnnouncer(Announcer announcer) {
        this.announcer = announcer;
    }

    protected Track(Parcel in) {
        super(in);
        trackTitle = in.readString();
        trackTags = in.readString();
        trackIntro = in.readString();
        coverUrlLarge = in.readString();
        coverUrlMiddle = in.readString();
        downloadUrl = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        duration = in.readInt();
        orderNum = in.readInt();
        playCount = in.readInt();
        playSize32 = in.readInt();
        chargeFileSize = in.readInt();
        categoryId = in.readInt();
        downloadSize = in.readLong();
        downloadedSize = in.readLong();
        downloadTime = in.readLong();
        updatedAt = in.readLong();
        canDownload = in.readInt() == 1;
        free = in.readInt() == 1;
        if (in.readInt() == 1) {
            album = new SubordinatedAlbum();
            album.setAlbumId(in.readLong());
            album.setAlbumTitle(in.readString());
            album.setCoverUrlLarge(in.readString());
            album.setCoverUrlMiddle(in.readString());
        }
        if (in.readInt() == 1) {
            announcer = new Announcer();
            announcer.setNickname(in.readString());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(trackTitle);
        dest.writeString(trackTags);
        dest.writeString(trackIntro);
        dest.writeString(coverUrlLarge);
        dest.writeString(coverUrlMiddle);
        dest.writeString(downloadUrl);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeInt(duration);
        dest.writeInt(orderNum);
        dest.writeInt(playCount);
        dest.writeInt(playSize32);
        dest.writeInt(chargeFileSize);
        dest.writeInt(categoryId);
        dest.writeLong(downloadSize);
        dest.writeLong(downloadedSize);
        dest.writeLong(downloadTime);
        dest.writeLong(updatedAt);
        dest.writeInt(canDownload ? 1 : 0);
        dest.writeInt(free ? 1 : 0);
        dest.writeInt(album == null ? 0 : 1);
        if (album != null) {
            dest.writeLong(album.getAlbumId());
            dest.writeString(album.getAlbumTitle());
            dest.writeString(album.getCoverUrlLarge());
            dest.writeString(album.getCoverUrlMiddle());
        }
        dest.writeInt(announcer == null ? 0 : 1);
        if (announcer != null) {
            dest.writeString(announcer.getNickname());
        }
    }

    public static final Parcelable.Creator<Track> CREATOR = new Parcelable.Creator<Track>() {
        @Override
        public Track createFromParcel(Parcel source) {
            return new Track(source);
        }

        @Override
        public Track[] newArray(int size) {
            return new Track[size];
        }
    };
}
