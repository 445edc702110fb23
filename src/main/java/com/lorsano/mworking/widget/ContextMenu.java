/*
 * Holds the state of one menu row: a label, a check flag, an icon flag, an unread flag and an icon
 * drawable id. FeedContextMenu and FeedContextMenu2 read these through the getters when they bind
 * rows.
 */
package com.lorsano.mworking.widget;

/**
 * name 菜单名字
 * checked 是否被选中
 * image 是否头像操作
 * unread 是否未读 默认已读
 * ic_src 图标id
 */

public class ContextMenu {
    String name;
    boolean checked = false;
    boolean image = false;
    boolean unread = false;
    /**
     * -1 means no icon id, and FeedContextMenu reads it only when image is true.
     */
    int ic_src = -1;

    /**
     * Leaves name null, so a row bound from it shows no label until setName is called.
     */
    public ContextMenu(){
        this.checked = false;
    }

    public ContextMenu(String name){
        this.name = name;
        this.checked = false;
    }

    public ContextMenu(String name, boolean checked){
        this.name = name;
        this.checked = checked;
    }

    public ContextMenu(String name, boolean checked, boolean image, int ic_src){
        this.name = name;
        this.checked = checked;
        this.image = image;
        this.ic_src = ic_src;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public boolean isImage() {
        return image;
    }

    public void setImage(boolean image) {
        this.image = image;
    }

    public int getIcSrc() {
        return ic_src;
    }
    public void setIcSrc(int ic) {
        this.ic_src = ic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
