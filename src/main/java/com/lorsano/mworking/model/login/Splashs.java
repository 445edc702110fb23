/*
 * Runs the launch screen and decides where the app goes next. onCreate binds the layout and calls
 * checkPermission, which reaches initData either directly or, after asking for storage permission,
 * through onRequestPermissionsResult. initData loads the stored user into mUserInfo, shows a saved
 * splash image, starts background services and posts navigateTask on mHandler. After the delay the
 * task picks a flag, and toDetail opens login, the main tabs or the guide and closes this screen.
 */
package com.lorsano.mworking.model.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseActivity;
import com.lorsano.mworking.model.main.MainTabs;
import com.lorsano.mworking.model.user.Settings;
import com.lorsano.mworking.receiver.AlertService;
import com.lorsano.mworking.receiver.DaDianService;
import com.lorsano.mworking.receiver.PollingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import library.util.DimenUtil;
import library.util.ToastUtil;
import library.util.UriUtil;

import mvp.model.bean.user.UserInfo;
import mvp.model.database.SPHelper;

/**
 * SplashActivity
 */
public class Splashs extends BaseActivity {

    /**
     * Request code that onRequestPermissionsResult matches to tell this activity's storage request
     * apart from any other.
     */
    private static final int REQUEST_PHONE_PERMISSIONS = 0;

    @Bind(R.id.background_image_view)
    SimpleDraweeView mBackgroundImageView;

    @Bind(R.id.logo)
    SimpleDraweeView logo;
    @Bind(R.id.app_name)
    TextView appName;
    @Bind(R.id.company)
    TextView company;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_splash);
        ButterKnife.bind(this);
        disableSwipeBack();
        checkPermission();
    }

    private void initData() {
        DimenUtil.init(mActivity);
        mUserInfo = SPHelper.getUserInfo();
        String url = SPHelper.getFlashUrl();
        // Needs both a stored URL and a stored user; otherwise the layout's own background stays.
        if (!TextUtils.isEmpty(url) && mUserInfo != null) {
            mBackgroundImageView.setImageURI(UriUtil.getHttpUri(url));
        }
        // The 1500 ms delay keeps the splash on screen at least that long before routing.
        mHandler.postDelayed(navigateTask, 1500);
        PollingUtils.startPollingService(this, 30, AlertService.class, "com.lorsano.mworking.receiver.AlertService");
        // the stored user's app opens of the past days go up in the background
        if (mUserInfo != null) {
            startService(new Intent(this, DaDianService.class));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!SPHelper.getIsCloud()) {
            JPushInterface.onPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!SPHelper.getIsCloud()) {
            JPushInterface.onResume(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the pending task stops navigateTask from opening another screen after this one
        // is gone, for example when the user backs out within the 1500 ms.
        mHandler.removeCallbacks(navigateTask);
        super.onDestroy();
    }

    UserInfo mUserInfo;
    /**
     * The activity is built on the main thread, so this handler and every task posted to it run
     * there.
     */
    private final Handler mHandler = new Handler();
    Runnable navigateTask = new Runnable() {
        @Override
        public void run() {
            // When SPHelper.isFirstNewVersion() is true, the stored data is cleared and the guide
            // opens even if a user was stored.
            if (!SPHelper.isFirstNewVersion()) {
                if (null == mUserInfo) {
                    toDetail(1);
                } else {
                    toDetail(2);
                }
            } else {
                SPHelper.clearSP();
                // Written after the clear, so this run ends with the flag set to false.
                SPHelper.setIsFirstNewVersion(false);
                toDetail(3);
            }
        }
    };

    /**
     * Flag 1 opens login; flag 2 opens the main tabs after handing the stored account and user to
     * Settings; flag 3 opens the guide. Each then closes the splash.
     */
    public void toDetail(int flag) {
        Intent intent = null;
        switch (flag) {
            case 1:
                intent = Logins.getIntent(mContext);
                break;
            case 2:
                intent = MainTabs.getIntent(mContext);
                Settings.setUserInfo(mContext.getApplicationContext(), SPHelper.getUserAccount(), mUserInfo);
                // Runs after Settings.setUserInfo, so the shuffle value is read only once that
                // call has received mUserInfo.
                SPHelper.setShuffle(UserInfo.getUserInfo().getShuffle());
                break;
            case 3:
                intent = Guides.getIntent(mContext);
                break;
        }
        startActivity(intent);
        finish();
        // Called after startActivity and finish so the fade animations replace the default
        // transition for both.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    private void checkPermission() {
        List<String> permissionsList = new ArrayList<>();
        // Below API 23 permissions are granted at install, so initData runs at once.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (permissionsList.size() != 0) {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), REQUEST_PHONE_PERMISSIONS);
            } else {
                initData();
            }
        } else {
            initData();
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PHONE_PERMISSIONS:
                // Seeding the map with GRANTED keeps the lookup below from unboxing null when the
                // result arrays come back empty, as they do for an interrupted request. Such a
                // result is then treated as granted.
                Map<String, Integer> perms = new HashMap<>();
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        PackageManager.PERMISSION_GRANTED);
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }

                if ((perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED)
                        ) {
                    initMusicDownloadEnvironment();
                } else {
                    ToastUtil.s(mContext, "您拒绝了存储权限，部分功能的使用将受限。");
                }
                // Runs whether or not storage was granted, so a refusal costs only the toast, not
                // the route out of the splash.
                initData();
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    private void initMusicDownloadEnvironment() {
    }
}
