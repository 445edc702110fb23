/*
 * Lets the user pick a place: one fix from the Baidu location client, when valid, becomes the
 * first row, and a background geocoder lookup appends up to ten nearby addresses around the given
 * point or, failing that, the fix. Rows live in the adapter while their coordinates sit in a
 * parallel list, both appended together through addPlace so a row's position indexes both.
 * Choosing a row finishes the screen with that place's coordinates and address.
 */
package com.lorsano.mworking.model.attend;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Address picker: takes a location fix (with its address) and lists it first, followed by the
 * addresses the system geocoder knows around the point (the given one, or the fix). A tap returns
 * the place's "lat", "lon" and "address" with RESULT_OK.
 */
public class MapLocation extends BaseBackActionBar implements BDLocationListener {

    /**
     * Number of results asked of the geocoder; rows without an address line are dropped, so fewer
     * may be listed.
     */
    private static final int MAX_NEARBY = 10;

    @Bind(R.id.location_list)
    RecyclerView locationList;

    private LocationAdapter mAdapter;
    /** Coordinates of the listed places, by position. */
    private final List<LatLng> points = new ArrayList<>();
    private LocationClient mLocationClient;
    /**
     * The search centre: starts as the intent's point and takes the fix only when both values are
     * 0.
     */
    private double lat;
    private double lon;

    /**
     * Opens the picker around the point (0, 0 for none yet).
     */
    public static Intent getLoIntent(Context context, double lat, double lon) {
        return new Intent(context, MapLocation.class).putExtra("lat", lat).putExtra("lon", lon);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_map_location);
        ButterKnife.bind(this);
        setActionbarTitle(R.string.perf_location_title);

        lat = getIntent().getDoubleExtra("lat", 0);
        lon = getIntent().getDoubleExtra("lon", 0);

        mAdapter = new LocationAdapter(mContext);
        mAdapter.setClickListener(v -> select((int) v.getTag()));
        locationList.setLayoutManager(new LinearLayoutManager(mContext));
        locationList.setAdapter(mAdapter);

        showProgressDialog();
        LocationClientOption option = new LocationClientOption();
        // bd09ll selects Baidu's coordinate type for the fix; a fix is requested every 5000 ms,
        // but the listener stops the client after the first callback, which also closes the
        // progress dialog.
        option.setCoorType("bd09ll");
        option.setScanSpan(5000);
        option.setIsNeedAddress(true);
        mLocationClient = new LocationClient(mContext);
        mLocationClient.registerLocationListener(this);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // One fix is enough.
        mLocationClient.stop();
        hideProgressDialog();
        // A null location or a coordinate equal to Double.MIN_VALUE counts as no fix; its row is
        // then left out, but a point from the intent can still drive the nearby search.
        boolean fixed = bdLocation != null && bdLocation.getLatitude() != Double.MIN_VALUE
                && bdLocation.getLongitude() != Double.MIN_VALUE;
        if (fixed) {
            PoiInfo here = new PoiInfo();
            here.name = getString(R.string.perf_location_current);
            here.address = bdLocation.getAddrStr();
            addPlace(here, new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
            // Only when the caller gave no point does the fix become the centre; e.g. a given
            // point (31.2, 121.5) stays the centre even if the fix is elsewhere.
            if (lat == 0 && lon == 0) {
                lat = bdLocation.getLatitude();
                lon = bdLocation.getLongitude();
            }
        }
        // With no given point and no fix there is nothing to search around, so the user is told
        // and the list stays empty.
        if (lat == 0 && lon == 0) {
            showToast(getString(R.string.location_fail), Toast.LENGTH_LONG);
            return;
        }
        findNearby(lat, lon);
    }

    /**
     * Asks the system geocoder, off the main thread, for the addresses around the point.
     */
    private void findNearby(final double latitude, final double longitude) {
        // Without a geocoder backend only the fix row, if any, is listed.
        if (!Geocoder.isPresent()) {
            return;
        }
        final Geocoder geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
        // getFromLocation may do a network lookup, so it runs on a new thread; an IOException, an
        // out-of-range coordinate or a null result leaves the list unchanged.
        new Thread(() -> {
            List<Address> addresses;
            try {
                addresses = geocoder.getFromLocation(latitude, longitude, MAX_NEARBY);
            } catch (IOException | IllegalArgumentException e) {
                return;
            }
            if (addresses == null) {
                return;
            }
            // The adapter and the points list change only on the main thread; the finishing check
            // drops results that come back after the screen is closing.
            runOnUiThread(() -> {
                if (isFinishing()) {
                    return;
                }
                for (Address address : addresses) {
                    // An address with no lines has a max index of -1; it is skipped, as is one
                    // whose first line is empty.
                    String line = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
                    if (TextUtils.isEmpty(line)) {
                        continue;
                    }
                    PoiInfo poi = new PoiInfo();
                    poi.name = TextUtils.isEmpty(address.getFeatureName()) ? line : address.getFeatureName();
                    poi.address = line;
                    // An address without its own coordinates takes the search centre.
                    addPlace(poi, address.hasLatitude() && address.hasLongitude()
                            ? new LatLng(address.getLatitude(), address.getLongitude())
                            : new LatLng(latitude, longitude));
                }
            });
        }).start();
    }

    private void addPlace(PoiInfo poi, LatLng point) {
        // Both lists grow in the same order, so position i names the same place in the adapter and
        // in points.
        points.add(point);
        mAdapter.addItem(poi);
    }

    private void select(int position) {
        PoiInfo poi = mAdapter.getItem(position);
        LatLng point = points.get(position);
        Intent data = new Intent();
        data.putExtra("lat", point.latitude);
        data.putExtra("lon", point.longitude);
        // An empty address, which the fix row can have, falls back to the row's name.
        data.putExtra("address", TextUtils.isEmpty(poi.address) ? poi.name : poi.address);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Also stops the client when the screen closes before any fix arrived.
        mLocationClient.stop();
        super.onDestroy();
    }
}
