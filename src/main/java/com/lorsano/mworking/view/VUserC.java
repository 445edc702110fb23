/*
 * View contract for a user center screen: head image as a bitmap or URL, taking a new image, and
 * the user detail data.
 */
package com.lorsano.mworking.view;

import android.graphics.Bitmap;

import mvp.model.bean.user.UserDetail;

public interface VUserC extends VBaseView {

    void setHeadImage(Bitmap bitmap);

    void setHeadImage(String url);

    void takeImage();

    void setData(UserDetail bean);
}
