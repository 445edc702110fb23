/*
 * View contract for composing a chatter post: image or video attachments as bitmaps up to a
 * maximum image count, a URL mode with its content, a normal mode, and an anonymous checkbox.
 */
package com.lorsano.mworking.view;

import android.graphics.Bitmap;

import java.util.List;

import mvp.model.bean.chatter.UrlContent;

public interface VChatterSubmit extends VBaseView {

    void setImageMode(boolean hasImage);

    void clearBitmap();

    List<Bitmap> getCurrentBitmap();

    int getMaxImageCount();

    void addVideo(Bitmap bitmap, String path);
    void setModeUrl();

    void setModeNormal();

    void takeImage();

    void setUrlContent(UrlContent content);

    void addImage(Bitmap bitmap);

    void setAnonymousCheckBox(boolean ano);
}
