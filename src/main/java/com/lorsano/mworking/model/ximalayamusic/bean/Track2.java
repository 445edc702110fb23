/*
 * Stores a track from the Ximalaya open SDK as one flat ORMLite row in the "track2" table, so
 * tracks can be kept and queried locally. setData copies a Track's values, including its announcer
 * nickname and a few album values, into these columns. getTrack rebuilds a Track from those same
 * columns. The fields id, isLike, isPlayed and downloadedSize are local only: neither conversion
 * touches them, so they survive a setData call on an existing row. The class is also Parcelable,
 * writing and reading every field in one fixed order so it can travel in Intents and Bundles.
 */
package com.lorsano.mworking.model.ximalayamusic.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.ximalaya.ting.android.opensdk.model.album.Announcer;
import com.ximalaya.ting.android.opensdk.model.album.SubordinatedAlbum;
import com.ximalaya.ting.android.opensdk.model.track.Track;

@DatabaseTable(tableName = "track2")
public class Track2 implements Parcelable {
    /**
     * ORMLite assigns this key when the row is first created, so it stays 0 on an object that has
     * not been inserted yet, and ORMLite matches rows by it when updating.
     */
    @DatabaseField(generatedId = true)
    int id;

    /**
     * Builds a new SDK Track from the stored columns. The announcer gets only its nickname, and
     * the album gets only its id, title and two cover URLs; every other property of those nested
     * objects stays as a fresh instance has it. Values that setData never copies, such as isLike
     * or downloadedSize, have no place in the result.
     */
    public Track getTrack() {
        Track track = new Track();
        track.setDataId(dataId);
        track.setTrackTitle(trackTitle);
        track.setTrackTags(trackTags);
        track.setTrackIntro(trackIntro);
        track.setCoverUrlLarge(coverUrlLarge);
        track.setCoverUrlMiddle(coverUrlMiddle);
        track.setDuration(duration);
        track.setPlaySize32(playSize32);
        track.setOrderNum(orderNum);
        track.setDownloadTime(downloadTime);
        track.setDownloadUrl(downloadUrl);
        track.setDownloadSize(downloadSize);
        track.setStartTime(startTime);
        track.setEndTime(endTime);
        track.setFree(free);
        track.setChargeFileSize(chargeFileSize);
        track.setCanDownload(canDownload);
        track.setCategoryId(categoryId);
        track.setPlayCount(playCount);

        Announcer announcer = new Announcer();
        announcer.setNickname(nickname);
        track.setAnnouncer(announcer);

        SubordinatedAlbum album = new SubordinatedAlbum();
        album.setAlbumId(albumId);
        album.setAlbumTitle(albumTitle);
        album.setCoverUrlLarge(albumCoverUrlLarge);
        album.setCoverUrlMiddle(albumCoverUrlMiddle);
        track.setAlbum(album);

        return track;
    }

    /**
     * Overwrites the track columns with the given Track's values and leaves id, isLike, isPlayed
     * and downloadedSize unchanged, so a stored row can be refreshed without losing its local
     * state. The track must have a non-null announcer and album, because their getters are
     * dereferenced directly. If either is null, the copy stops with a NullPointerException after
     * the earlier fields have already been assigned.
     */
    public void setData(Track track) {
        this.dataId = track.getDataId();
        this.trackTitle = track.getTrackTitle();
        this.trackTags = track.getTrackTags();
        this.trackIntro = track.getTrackIntro();
        this.coverUrlLarge = track.getCoverUrlLarge();
        this.coverUrlMiddle = track.getCoverUrlMiddle();
        this.nickname = track.getAnnouncer().getNickname();
        this.albumId = track.getAlbum().getAlbumId();
        this.albumTitle = track.getAlbum().getAlbumTitle();
        this.albumCoverUrlLarge = track.getAlbum().getCoverUrlLarge();
        this.albumCoverUrlMiddle = track.getAlbum().getCoverUrlMiddle();
        this.duration = track.getDuration();
        this.playSize32 = track.getPlaySize32();
        this.orderNum = track.getOrderNum();
        this.downloadTime = track.getDownloadTime();
        this.downloadUrl = track.getDownloadUrl();
        this.downloadSize = track.getDownloadSize();
        this.startTime = track.getStartTime();
        this.endTime = track.getEndTime();
        this.free = track.isFree();
        this.chargeFileSize = track.getChargeFileSize();
        this.canDownload = track.isCanDownload();
        this.categoryId = track.getCategoryId();
        this.playCount = track.getPlayCount();
    }

    /**
     * dataId holds the SDK track's own id, while id above is only the local row key; the two are
     * set independently.
     */
    @DatabaseField
    private long dataId;
    @DatabaseField
    private String trackTitle;         //标题
    @DatabaseField
    private String trackTags;          //标签
    @DatabaseField
    private String trackIntro;          //简介
    @DatabaseField
    private String coverUrlLarge;          //封面大图
    @DatabaseField
    private String coverUrlMiddle;          //封面中图
    @DatabaseField
    private String nickname;          //主播昵称
    @DatabaseField
    private long albumId;
    @DatabaseField
    private String albumTitle;
    @DatabaseField
    private String albumCoverUrlLarge;
    @DatabaseField
    private String albumCoverUrlMiddle;
    @DatabaseField
    private int duration;             //播放时长
    @DatabaseField
    private int playSize32;
    /**
     * Starts at -1 on a new object and keeps that value until setData or setOrderNum writes one
     * from the SDK.
     */
    @DatabaseField
    private int orderNum=-1;               //专辑中声音排序号
    /**
     * Local flag with no counterpart in the SDK Track; under ORMLite's default naming, the column
     * takes the field name isLike.
     */
    @DatabaseField
    private boolean isLike = false;
    @DatabaseField
    private long downloadTime;            //下载时间
    @DatabaseField
    private String downloadUrl;           //下载地址
    @DatabaseField
    private long downloadSize;            //下载文件大小
    /**
     * Filled only through setDownloadedSize or a parcel; unlike downloadSize, setData and getTrack
     * never touch it.
     */
    @DatabaseField
    private long downloadedSize;          //已下载部分大小
    @DatabaseField
    private String startTime;             //开始时间
    @DatabaseField
    private String endTime;               //结束时间
    @DatabaseField
    private boolean free;               //是否免费
    @DatabaseField
    private int chargeFileSize;           //收费文件大小
    @DatabaseField
    private boolean canDownload;         //是否可以下载
    @DatabaseField
    private int categoryId;               //分类id
    @DatabaseField
    private int playCount;
    /**
     * Like isLike, this flag exists only in this class and is kept across setData calls.
     */
    @DatabaseField
    private boolean isPlayed=false;        //是否已经播放过

    /**
     * ORMLite needs this no-argument constructor to create objects for query rows before it
     * assigns their columns.
     */
    public Track2() {
    }

    public String getAlbumCoverUrlMiddle() {
        return albumCoverUrlMiddle;
    }

    public void setAlbumCoverUrlMiddle(String albumCoverUrlMiddle) {
        this.albumCoverUrlMiddle = albumCoverUrlMiddle;
    }

    public boolean isPlayed() {
        return isPlayed;
    }

    public void setPlayed(boolean played) {
        isPlayed = played;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public String getAlbumCoverUrlLarge() {
        return albumCoverUrlLarge;
    }

    public void setAlbumCoverUrlLarge(String albumCoverUrlLarge) {
        this.albumCoverUrlLarge = albumCoverUrlLarge;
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

    public boolean isCanDownload() {
        return canDownload;
    }

    public void setCanDownload(boolean canDownload) {
        this.canDownload = canDownload;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getChargeFileSize() {
        return chargeFileSize;
    }

    public void setChargeFileSize(int chargeFileSize) {
        this.chargeFileSize = chargeFileSize;
    }

    public String getCoverUrlLarge() {
        return coverUrlLarge;
    }

    public void setCoverUrlLarge(String coverUrlLarge) {
        this.coverUrlLarge = coverUrlLarge;
    }

    public long getDataId() {
        return dataId;
    }

    public void setDataId(long dataId) {
        this.dataId = dataId;
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    public void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public long getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public int getPlaySize32() {
        return playSize32;
    }

    public void setPlaySize32(int playSize32) {
        this.playSize32 = playSize32;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTrackIntro() {
        return trackIntro;
    }

    public void setTrackIntro(String trackIntro) {
        this.trackIntro = trackIntro;
    }

    public String getTrackTags() {
        return trackTags;
    }

    public void setTrackTags(String trackTags) {
        this.trackTags = trackTags;
    }

    public String getTrackTitle() {
        return trackTitle;
    }

    public void setTrackTitle(String trackTitle) {
        this.trackTitle = trackTitle;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field, including the database id and the local flags, in a fixed order that the
     * Parcel constructor reads back one by one. Adding, removing or reordering a write without the
     * matching read shifts every later value, so each following read gets another field's bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeLong(this.dataId);
        dest.writeString(this.trackTitle);
        dest.writeString(this.trackTags);
        dest.writeString(this.trackIntro);
        dest.writeString(this.coverUrlLarge);
        dest.writeString(this.coverUrlMiddle);
        dest.writeString(this.nickname);
        dest.writeLong(this.albumId);
        dest.writeString(this.albumTitle);
        dest.writeString(this.albumCoverUrlLarge);
        dest.writeString(this.albumCoverUrlMiddle);
        dest.writeInt(this.duration);
        dest.writeInt(this.playSize32);
        dest.writeInt(this.orderNum);
        dest.writeLong(this.downloadTime);
        dest.writeString(this.downloadUrl);
        dest.writeLong(this.downloadSize);
        dest.writeLong(this.downloadedSize);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        // Booleans go out as one byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        dest.writeByte(this.free ? (byte) 1 : (byte) 0);
        dest.writeInt(this.chargeFileSize);
        dest.writeByte(this.canDownload ? (byte) 1 : (byte) 0);
        dest.writeInt(this.categoryId);
        dest.writeInt(this.playCount);
        dest.writeByte(this.isLike ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPlayed ? (byte) 1 : (byte) 0);
    }

    /**
     * Must mirror writeToParcel exactly (same fields, same types, same order), since Parcel reads
     * are positional.
     */
    protected Track2(Parcel in) {
        // Restoring id means a received object still names the same database row as the one that
        // was sent.
        this.id = in.readInt();
        this.dataId = in.readLong();
        this.trackTitle = in.readString();
        this.trackTags = in.readString();
        this.trackIntro = in.readString();
        this.coverUrlLarge = in.readString();
        this.coverUrlMiddle = in.readString();
        this.nickname = in.readString();
        this.albumId = in.readLong();
        this.albumTitle = in.readString();
        this.albumCoverUrlLarge = in.readString();
        this.albumCoverUrlMiddle = in.readString();
        this.duration = in.readInt();
        this.playSize32 = in.readInt();
        this.orderNum = in.readInt();
        this.downloadTime = in.readLong();
        this.downloadUrl = in.readString();
        this.downloadSize = in.readLong();
        this.downloadedSize = in.readLong();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.free = in.readByte() != 0;
        this.chargeFileSize = in.readInt();
        this.canDownload = in.readByte() != 0;
        this.categoryId = in.readInt();
        this.playCount = in.readInt();
        this.isLike = in.readByte() != 0;
        this.isPlayed = in.readByte() != 0;
    }

    /**
     * Android uses this static field to rebuild Track2 objects, and arrays of them, when
     * unparcelling.
     */
    public static final Creator<Track2> CREATOR = new Creator<Track2>() {
        @Override
        public Track2 createFromParcel(Parcel source) {
            return new Track2(source);
        }

        @Override
        public Track2[] newArray(int size) {
            return new Track2[size];
        }
    };
}
