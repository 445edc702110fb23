/*
 * Stand-in for PictureSelector 1.x (com.yalantis.ucrop.entity): a picked picture, its file path
 * and the path of its cropped copy (the picture itself when it was not cropped).
 */
package com.yalantis.ucrop.entity;

public class LocalMedia {
    private final String path;
    private final String cutPath;

    public LocalMedia(String path, String cutPath) {
        this.path = path;
        this.cutPath = cutPath;
    }

    public String getPath() {
        return path;
    }

    public String getCutPath() {
        return cutPath;
    }
}
