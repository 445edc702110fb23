/*
 * Describes one file entry from JSON: download and display URLs, extension, checksum, owner,
 * times, size, hit count and a sign flag. It also keeps a local expand flag, which defaults to
 * false, for view state. Derived getters turn raw values into forms callers use: the sign code
 * into a boolean, times scaled by 1000 and size into a name via FileUtil1.
 */
package mvp.model.bean.category;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import library.util.FileUtil1;

public class PMultData implements Serializable {
    /**
     * Explicitly null until JSON supplies down_url.
     */
    @SerializedName("down_url")
    String down_url = null;
    @SerializedName("ext")
    String ext;
    @SerializedName("file_md5")
    String file_md5;
    @SerializedName("show_url")
    String show_url;
    @SerializedName("username")
    String username;
    @SerializedName("ctime")
    long ctime;
    @SerializedName("dir_pid")
    String dir_pid;
    @SerializedName("id")
    String id;
    @SerializedName("name")
    String name;
    /**
     * Size is an int, so getSizeName receives that int.
     */
    @SerializedName("size")
    int size;
    @SerializedName("uptime")
    long uptime;
    @SerializedName("phone_url")
    String phone_url;
    @SerializedName("dpt")
    String dpt;
    @SerializedName("hit")
    int hit;
    /**
     * 签字状态标志，1:已签字
     */
    @SerializedName("sign")
    int sign;
    /**
     * 是否展开状态
     */
    boolean expand = false;

    /**
     * True only when sign equals 1; 0, 2 or any other code gives false.
     */
    public boolean getSign() {
        return (sign == 1);
    }

    public String getPhone_url() {
        return phone_url;
    }

    public int getHit() {
        return hit;
    }

    public void setHit(int hit) {
        this.hit = hit;
    }

    /**
     * expand has no SerializedName and starts false; it tracks whether an item is shown expanded.
     */
    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public String getDpt() {
        return dpt;
    }

    public void setDpt(String dpt) {
        this.dpt = dpt;
    }

    public String getDown_url() {
        return down_url;
    }

    public String getExt() {
        return ext;
    }

    public String getFile_md5() {
        return file_md5;
    }

    public String getShow_url() {
        return show_url;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Returns ctime times 1000: a parsed ctime of 1500 returns 1500000.
     */
    public long getCtime() {
        return ctime * 1000;
    }

    public String getDir_pid() {
        return dir_pid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSize() {
        return size;
    }

    /**
     * Passes the raw size to FileUtil1.getSizeName and returns its result unchanged.
     */
    public String getSizeName(){
        return FileUtil1.getSizeName(size);
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Same scaling as getCtime: uptime 20 returns 20000.
     */
    public long getUptime() {
        return uptime*1000;
    }
}
