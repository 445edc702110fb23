/*
 * Stand-in for SwipeMenuListView: one button of a row's swipe menu, its background, icon, title
 * and width.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Takes only a resource-id icon and a string title, where the library also accepts a Drawable icon
 * and a resource-id title.
 */
public class SwipeMenuItem {
    private final Context context;
    private Drawable background;
    private int icon;
    private String title;
    private int titleColor;
    private int titleSize;
    private int width;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setIcon(int resId) {
        this.icon = resId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(int color) {
        this.titleColor = color;
    }

    /** In sp. */
    public void setTitleSize(int size) {
        this.titleSize = size;
    }

    /** In pixels. */
    public void setWidth(int width) {
        this.width = width;
    }

    Drawable getBackground() {
        return background;
    }

    int getIcon() {
        return icon;
    }

    String getTitle() {
        return title;
    }

    int getTitleColor() {
        return titleColor;
    }

    int getTitleSize() {
        return titleSize;
    }

    int getWidth() {
        return width;
    }
}
