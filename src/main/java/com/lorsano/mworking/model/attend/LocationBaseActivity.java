/*
 * Base for screens that record a position and photos: it asks the location client for a fix, shows
 * the resolved address, and lets the user pick another point on a map screen. initLocation must
 * run before onReceiveLocation or selectAddress uses mLocationClient. lat and lon come either from
 * the fix or from the map result. selectAddress checks them to choose between opening the map and
 * retrying the fix.
 */
package com.lorsano.mworking.model.attend;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.devtf.belial.camera.core.CameraManager;
import com.devtf.belial.camera.util.DeviceUtil;
import com.devtf.belial.camera.util.ImageUtils;

import library.util.LogUtil;
import library.widget.MultiImageEditGridView;

public abstract class LocationBaseActivity extends BaseBackActionBar implements BDLocationListener {
    @Bind(R.id.image_grid_view)
    MultiImageEditGridView imageGridView;
    boolean dingwei = false;
    @Bind(R.id.address)
    TextView address;
    protected LocationClient mLocationClient;
    BDLocation bdLocation;

    double lat = 0;
    double lon = 0;

    protected void initLocation() {
        LocationClientOption option = new LocationClientOption();
        mLocationClient = new LocationClient(mContext);
        mLocationClient.registerLocationListener(this);
        // Requests bd09ll coordinates, a 5000 ms scan span, and the address text that
        // onReceiveLocation shows.
        option.setCoorType("bd09ll");
        option.setScanSpan(5000);
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    public void takeImage() {
        // Four or more images already in the grid block the camera.
        if (imageGridView.getCount() >= 4) {
            showToast(getString(R.string.more_3_pics), 2);
        } else {
            CameraManager.getInstance().openCamera(this);
        }
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // The client is stopped on each result, and selectAddress starts it again after a failure.
        mLocationClient.stop();
        // A null location, or a coordinate whose string form equals the fixed text, counts as a
        // failed fix and leaves lat and lon unchanged.
        if (bdLocation == null || String.valueOf(bdLocation.getLatitude()).equals("4.9E-324") || String.valueOf(bdLocation.getLongitude()).equals("4.9E-324")) {
            showToast(getString(R.string.location_fail_select), 2);
            dingwei = false;
        } else {
            setAddress(bdLocation.getAddrStr());

            dingwei = true;
            this.bdLocation = bdLocation;

            lat = bdLocation.getLatitude();
            lon = bdLocation.getLongitude();

            LogUtil.l("   " + bdLocation.getLatitude() + "     " + bdLocation.getLongitude() + bdLocation.getAddrStr());
        }
    }

    protected void selectAddress() {
        // Zero in either coordinate means there is no position yet, so lat 0 with any lon retries
        // the fix instead of opening the map.
        if (lat != 0 && lon != 0) {
            startActivityForResult(MapLocation.getLoIntent(mContext, lat, lon), 0x000000b);
        } else {
            showToast(getString(R.string.location_fail_retry), 3);
            mLocationClient.start();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 0x0b matches the one selectAddress starts. Missing extras fall back to 0, which
        // selectAddress later treats as no position.
        if (requestCode == 0x000000b && resultCode == RESULT_OK && data != null) {
            lat = data.getDoubleExtra("lat", 0);
            lon = data.getDoubleExtra("lon", 0);
            setAddress(data.getStringExtra("address"));
        } else if (requestCode == 1010 && resultCode == RESULT_OK) {
            Bitmap cameraBitmap = ImageUtils.decodeBitmapWithOrientationMax(data.getData().getPath(), DeviceUtil.getScreenWidth(this), DeviceUtil.getScreenHeight(this));
            imageGridView.addImage(cameraBitmap);
            imageGridView.addPath(data.getData().getPath());
        }
    }

    @OnClick(R.id.address)
    public void address() {
        selectAddress();
    }


    protected void setAddress(String addr) {
        address.setText(addr);
    }
}
