/*
 * Category view contract for a task sign-in screen: a Baidu location, taking and showing a signed
 * image, a status, and a toggle.
 */
package com.lorsano.mworking.view;

import android.graphics.Bitmap;

import com.baidu.location.BDLocation;

public interface VTaskSign extends VCategoryBase {

    /**
     * Status codes meant for setStatus: not signed, signed and offline.
     */
    int STATUS_UNSIGN = 0;
    int STATUS_SIGN = 1;
    int STATUS_OFFLINE = 2;

    void setLocation(BDLocation location);

    void takeImage();

    void setSignedImage(Bitmap bitmap);

    void setStatus(int status);

    void toggle();
}
