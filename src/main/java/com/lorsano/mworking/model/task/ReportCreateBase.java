/*
 * Lets the user compose a report as text, voice or video, pick recipients and a location, and
 * submit it. init reads the period and format from the launching intent. It fills the recipient
 * grid with an add tile and starts a location request whose first result seeds the map picker's
 * coordinates. The complete action runs createReport, which checks content and recipients, creates
 * the report on the server and then uploads attached files one at a time through addAppends;
 * createSuccess then closes the screen. Subclasses supply the grid view, the location view and, by
 * overriding getContent, the text.
 */
package com.lorsano.mworking.model.task;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.chat.GroupPickContactsActivity;
import com.lorsano.mworking.model.attend.MapLocation;
import com.lorsano.mworking.model.meet.MeetingAddMemberAdapter;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mvp.model.bean.chat.User;
import mvp.usecase.domain.task.AddAppendU;
import mvp.usecase.domain.task.ReportCreateU;
import mvp.usecase.domain.task.ReportDeleteU;
import mvp.usecase.net.BSubscriber3;

public abstract class ReportCreateBase
        extends BaseBackActionBar implements BDLocationListener{
    /**
     * Extra keys written by getIntent and read back in init, where a missing value defaults to 1.
     */
    private static final String KEY_PERIOD = "period";
    private static final String KEY_FORMAT = "format";
    /**
     * Request codes for the recipient picker and the map picker, matched in onActivityResult.
     */
    public static final int REQUEST_INVITE = 8;
    public static final int REQUEST_LOCATION = 9;
    protected MeetingAddMemberAdapter mReportAdapter;
    protected int mPeriod;
    protected int mFormat;
    /**
     * Sent as the upload name for voice attachments (format 2) in place of the file name.
     */
    protected int mVoiceRecordTime;
    /**
     * Files uploaded in list order after the report itself has been created.
     */
    protected List<File> mAppendList;
    protected String mContent;
    /**
     * Stays empty until the map picker returns a non-empty address, and is sent as is with the
     * report.
     */
    protected String mLocation = "";
    protected LocationClient mLocationClient;
    BDLocation bdLocation;
    /**
     * Coordinates of the last good fix; they stay 0 if none arrived and are passed to the map
     * picker.
     */
    double lat = 0;
    double lon = 0;

    /**
     * Format 1 opens the text screen, 2 the voice screen and 3 the video screen; any other value
     * sets no target class, but both extras are still added.
     */
    public static Intent getIntent(Context context, int period, int format) {
        Intent intent = new Intent();

        switch (format) {
            case 1:
                intent.setClass(context, ReportCreateText.class);
                break;
            case 2:
                intent.setClass(context, ReportCreateVoice.class);
                break;
            case 3:
                intent.setClass(context, ReportCreateVideo.class);
                break;
        }

        intent.putExtra(KEY_FORMAT, format);
        intent.putExtra(KEY_PERIOD, period);
        return intent;
    }

    protected void init() {
        mPeriod = getIntent().getIntExtra(KEY_PERIOD, 1);
        mFormat = getIntent().getIntExtra(KEY_FORMAT, 1);

        setRightText(R.string.report_create_title_complete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createReport();
            }
        });

        RecyclerView memberList = getMemberList();
        // Recipients are shown five per row.
        memberList.setLayoutManager(new GridLayoutManager(mContext, 5));

        mReportAdapter = new MeetingAddMemberAdapter(mContext, null);

        mReportAdapter.setmOnFirstClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the usernames already chosen so the picker can show the current
                // selection; the add tile has an empty username and is skipped.
                List<String> reporterList = new ArrayList<>();
                for (User user : mReportAdapter.getItemList()) {
                    if (!TextUtils.isEmpty(user.getUsername())) {
                        reporterList.add(user.getUsername());
                    }
                }
                Intent intent = GroupPickContactsActivity.getIntent(mContext, (ArrayList<String>) reporterList);
                startActivityForResult(intent, REQUEST_INVITE);
            }
        });

        mReportAdapter.setClearV(true);
        mReportAdapter.setDeleteListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The delete view's tag holds the id used to find the item's position in the
                // adapter.
                String eid = (String) v.getTag();
                int p = mReportAdapter.getItemPosByAid(eid);
                mReportAdapter.remove(p);

            }
        });
        // The first entry only has a display name, so it serves as the add tile; with no username
        // it is left out of every recipient list.
        List<User> list = new ArrayList<>();
        User meeting1 = new User();
        meeting1.setNick2(getString(R.string.add));
        list.add(meeting1);
        mReportAdapter.setList(list);
        memberList.setAdapter(mReportAdapter);

        // Must exist before createReport checks its size.
        mAppendList = new ArrayList<>();
        initLocation();

    }

    private void initLocation() {
        getLocationLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MapLocation.class);
                intent.putExtra("lat",lat);
                intent.putExtra("lon", lon);
                startActivityForResult(intent, REQUEST_LOCATION);
            }
        });

        LocationClientOption option = new LocationClientOption();
        mLocationClient = new LocationClient(mContext);
        mLocationClient.registerLocationListener(this);
        /**
         * 百度地图的坐标有三种 
         * 1.bd09     百度加密坐标 
         * 2.bd09ll  百度的经纬度坐标 
         * 3.bd09mc  百度的米制坐标
         */
        option.setCoorType("bd09ll");
        option.setScanSpan(5000);//可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的 
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要  
        mLocationClient.setLocOption(option);
        mLocationClient.start();//调用此方法开始定位
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // The client is stopped on the first callback, so only one fix is used even though the
        // scan span is 5000 ms.
        mLocationClient.stop();
        // A null location, or a coordinate whose text form is that string, counts as a failed fix;
        // lat and lon then keep their earlier values.
        if (location==null || String.valueOf(location.getLatitude()).equals("4.9E-324") || String.valueOf(location.getLongitude()).equals("4.9E-324")) {

            showToast(getString(R.string.location_fail),Toast.LENGTH_LONG);
        } else {
            bdLocation = location;
            lat = location.getLatitude();
            lon = location.getLongitude();
        }

    }

    /**
     * 由子类方法实现
     */
    protected String getContent() {
        // With this default, a text report always fails the empty-content check unless a subclass
        // overrides it.
        return "";
    }

    protected void createReport() {

        // Checks run in order: voice and video need at least one file, text needs content, and
        // every format needs a recipient; the first failure shows a toast and returns before any
        // network call.
        if ((mFormat == 3 || mFormat == 2) && mAppendList.size() <= 0) {
            showToast(getString(R.string.report_add_content), Toast.LENGTH_LONG);
            return;
        }

        mContent = getContent();

        if (mFormat == 1 && TextUtils.isEmpty(mContent)) {
            showToast(getString(R.string.report_add_content_text), Toast.LENGTH_LONG);
            return;
        }

        List<String> reporterList = new ArrayList<>();
        for (User user : mReportAdapter.getItemList()) {
            if (!TextUtils.isEmpty(user.getUsername())) {
                reporterList.add(user.getUsername());
            }
        }

        if (reporterList.size() <= 0) {
            showToast(getString(R.string.report_add_shangji), Toast.LENGTH_LONG);
           return;
       }

        // The dialog stays up until createSuccess hides it.
        showProgressDialog();

        new ReportCreateU(mPeriod, mFormat, mLocation, mContent, reporterList)
                .execute(new BaseSubscriber<Map<String, String>>(mContext) {
                    @Override
                    public void onResponseSuccess(Map<String, String> data) {

                        // The new report's id comes back under "rpid" and is used as the owner of
                        // each upload.
                        String rpid = data.get("rpid");

                        if (mAppendList.size() <= 0) {
                            createSuccess();
                        } else {
                            addAppends(rpid, 0, mAppendList);
                        }
                    }
                });

    }

    /**
     * Uploads run one after another: each success calls this again with index + 1. With two files,
     * index 0 and index 1 upload, then index 2 is not below the size, so createSuccess runs.
     */
    private void addAppends(final String rpid, final int index, final List<File> appendList) {

        if (index >= appendList.size()) {
            createSuccess();
            return;
        }

        File file = appendList.get(index);
        String name;

        // Voice attachments are named by the recording time; other formats use the file name.
        if (mFormat == 2) {
            name = String.valueOf(mVoiceRecordTime);
        } else {
            name = file.getName();
        }

        new AddAppendU(rpid, "report", name, file)
                .execute(new BSubscriber3(mContext) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        // After a failed upload the new report is deleted by its id and the chain
                        // stops, so no later files are sent.
                        new ReportDeleteU(rpid).execute(new BSubscriber3(mContext) {
                            @Override
                            public void onResponseSuccess() {

                            }
                        });
                    }

                    @Override
                    public void onResponseSuccess() {
                        addAppends(rpid, index + 1, appendList);
                    }
                });

    }

    private void createSuccess() {
        hideProgressDialog();
        showToast(getString(R.string.add_success), Toast.LENGTH_LONG);

        // Tells the calling screen a report was created.
        setResult(RESULT_OK);

        // The screen closes 500 ms after the toast is shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_INVITE && resultCode == RESULT_OK) {
            // Rebuilds the grid with the add tile first, followed by the members returned under
            // "newmembers"; this replaces the earlier selection entirely.
            List<User> list = new ArrayList<>();
            User meeting1 = new User();
            meeting1.setNick2(getString(R.string.add));
            list.add(meeting1);
            List<User> list2 = data.getParcelableArrayListExtra("newmembers");
            list.addAll(list2);
            mReportAdapter.setList(list);
        }
        if (requestCode == REQUEST_LOCATION && resultCode == RESULT_OK) {
            String location = data.getStringExtra("address");
            if (!TextUtils.isEmpty(location)) {
                // The picked address is shown in the location view and kept for submission; an
                // empty address keeps the previous one.
                TextView locationTextView = (TextView) getLocationLayout().findViewById(R.id.locationTextView);
                locationTextView.setText(location);
                mLocation = location;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Subclasses provide the recipient grid and the clickable location view from their own
     * layouts.
     */
    protected abstract RecyclerView getMemberList();

    protected abstract View getLocationLayout();

}
