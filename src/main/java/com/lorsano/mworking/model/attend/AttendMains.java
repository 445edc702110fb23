package com.lorsano.mworking.model.attend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseActivity;
import com.lorsano.mworking.base.BaseFragment;
import com.lorsano.mworking.model.user.WebNoActionbarActivity;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import library.util.ToastUtil;
import library.widget.MyViewPager;
import library.widget.RippleView;
import library.widget.smartlayout.SmartTabLayout;

import mvp.model.bean.attend.KQMain;
import mvp.model.bean.user.UserInfo;
import mvp.model.database.ResourseMangerMC;

public class AttendMains extends BaseActivity {
    @Bind(R.id.root1)
    RippleView mIvButtonHotList;
    @Bind(R.id.root2)
    RippleView mIvButtonChatterEdit;
    @Bind(R.id.iv_actionbar_right)
    ImageView iv_actionbar_right;
    @Bind(R.id.fragment_images_tab_smart)
    SmartTabLayout mSmartTabLayout;
    @Bind(R.id.view_pager)
    MyViewPager mViewPager;
    @Bind(R.id.classification_container)
    FrameLayout classificationContainer;
    @Bind(R.id.view_container)
    View view_container;
    @Bind(R.id.red)
    View red;
    @Bind(R.id.tongji)
    View tongji;
    @Bind(R.id.tongji_line)
    View tongji_line;
    boolean show = false;
    FragmentTask fTask;
    public int position = 0;
    int duration = 200;

    private static final int REQUEST_PHONE_PERMISSIONS = 0;

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent!=null) {
                String action = intent.getAction();
                if("reward".equals(action)||"praise".equals(action)||"process_todo".equals(action)){
                    getPush();
                }
            }
        }
    };

    private void registerListener() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("praise");
        filter.addAction("reward");
        filter.addAction("process_todo");
        try {
            mContext.registerReceiver(mMessageReceiver, filter);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void unregisterListener() {
        mContext.unregisterReceiver(mMessageReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_kq_main);
        ButterKnife.bind(this);
        setSwipeBackEnable(false);

        mIvButtonHotList.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                finish();
            }
        });

        mIvButtonChatterEdit.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (!show) {
                    show = true;
                    ObjectAnimator moveIn2 = ObjectAnimator.ofFloat(view_container, "translationX", 500.0f, 0.0f);
                    moveIn2.setDuration(duration);
                    moveIn2.setInterpolator(new LinearInterpolator());
                    moveIn2.setStartDelay(50);
                    moveIn2.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            view_container.setVisibility(View.VISIBLE);
                        }
                    });
                    moveIn2.start();

                    ObjectAnimator moveIn = ObjectAnimator.ofFloat(classificationContainer, "alpha", 0.0f, 1.0f);
                    moveIn.setDuration(200);
                    moveIn.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            classificationContainer.setVisibility(View.VISIBLE);
                        }
                    });
                    moveIn.start();

                } else {
                    show = false;

                    ObjectAnimator moveIn = ObjectAnimator.ofFloat(classificationContainer, "alpha", 1.0f, 0.0f);
                    moveIn.setDuration(duration);
                    moveIn.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            classificationContainer.setVisibility(View.GONE);
                        }
                    });

                    ObjectAnimator moveIn2 = ObjectAnimator.ofFloat(view_container, "translationX", 0.0f, 500.0f);
                    moveIn2.setDuration(duration);
                    moveIn2.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            view_container.setVisibility(View.GONE);
                            moveIn.start();
                        }
                    });
                    moveIn2.start();

                }
                iv_actionbar_right.setImageResource(R.drawable.kq_menu);
            }
        });

        check();

        fTask = new FragmentTask();
        mViewPager.setCurrentItem(0);
        mViewPager.setAdapter(new TitleAdapter(getSupportFragmentManager()));
        mSmartTabLayout.setViewPager(mViewPager);
        mSmartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                AttendMains.this.position = position;
                closeSliding();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        checkRed();

        registerListener();

        if (UserInfo.getUserInfo().isAdmin()) {
            tongji.setVisibility(View.VISIBLE);
            tongji_line.setVisibility(View.VISIBLE);
        }else {
            tongji.setVisibility(View.GONE);
            tongji_line.setVisibility(View.GONE);
        }

    }

    private void check() {
        //动态获取权限
        List<String> permissionsList = new ArrayList<>();

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(checkSelfPermission(android.Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(android.Manifest.permission.CAMERA);
            }

            if (checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION)!= PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(android.Manifest.permission.ACCESS_COARSE_LOCATION);
            }

            if(checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
            }

            if(permissionsList.size()!=0){
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), REQUEST_PHONE_PERMISSIONS); //自定义的code
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PHONE_PERMISSIONS:
                Map<String, Integer> perms = new HashMap<String, Integer>();
                // Initial
                perms.put(android.Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                perms.put(android.Manifest.permission.ACCESS_COARSE_LOCATION, PackageManager.PERMISSION_GRANTED);
                perms.put(android.Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);


                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }
                // Check that all three permissions were granted
                if (perms.get(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && perms.get(android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && perms.get(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ) {
                    // All Permissions Granted
                } else {
                    ToastUtil.s(mContext, "请前往系统设置中给予兜行相机或位置权限。");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void checkRed() {
        // unread rewards and attendance requests to decide
        int unreadCount = ResourseMangerMC.getAllRewardUnread(mContext).size() + ResourseMangerMC.getAllKaoqin(mContext).size();
        if (unreadCount > 0) {
            getPush();
        } else {
            iv_actionbar_right.setImageResource(R.drawable.kq_menu);
            red.setVisibility(View.GONE);
        }
    }

    public void closeSliding(){
        if (show) {

            ObjectAnimator moveIn = ObjectAnimator.ofFloat(classificationContainer, "alpha", 1.0f, 0.0f);
            moveIn.setDuration(duration);
            moveIn.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    classificationContainer.setVisibility(View.GONE);
                }
            });

            ObjectAnimator moveIn2 = ObjectAnimator.ofFloat(view_container, "translationX", 0.0f, 500.0f);
            moveIn2.setDuration(duration);
            moveIn2.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    view_container.setVisibility(View.GONE);
                    moveIn.start();
                }
            });
            moveIn2.start();
            show = false;
        }
    }

    @OnClick({R.id.iv_actionbar_right, R.id.classification_container, R.id.zan, R.id.tongji, R.id.shenqing, R.id.shenpi, R.id.buqian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.classification_container:
                closeSliding();
                break;
            case R.id.zan:
                closeSliding();
                startActivityForResult(new Intent(mContext, ZanShangBoth.class), 3);
                break;
            case R.id.tongji:
                closeSliding();
                String url = "http://webapp.example/app/webapp/webview_attendance/index.html?t=2#!/count/" + UserInfo.getUserInfo().getUid();
                Intent intent = WebNoActionbarActivity.getIntent(mContext, url);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                break;
            case R.id.shenqing:
                closeSliding();
                startActivity(new Intent(mContext, KQRequest.class));
                break;
            case R.id.shenpi:
                closeSliding();
                startActivityForResult(AttendAudits.getIntent(mContext, !ResourseMangerMC.getAllKaoqin(mContext).isEmpty(), "kaoqin"), 3);
                break;
            case R.id.buqian:
                closeSliding();
                if (fTask.kqMain != null) {
                    startActivity(getBuqianIntent(fTask.kqMain));
                }
                break;
        }
    }


    class TitleAdapter extends FragmentPagerAdapter {

        public TitleAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment;
            switch (position) {
                case 0:
                    fragment = fTask;
                    break;
                case 1:
                    fragment = new FragmentFindList();
                    break;
                default:
                    fragment = new FragmentTask();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title;
            switch (position) {
                case 0:
                    title = getString(R.string.task_qiandao);
                    break;
                case 1:
                    title = getString(R.string.attend_find);
                    break;
                default:
                    title = "";
                    break;
            }
            return title;
        }
    }


    @Override
    public void onBackPressed() {
        if (position == 0) {
            if (fTask != null) {
                if (!fTask.back()) {
                    super.onBackPressed();
                }
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (position == 0) {
            if (fTask != null) {
                fTask.onActivityResult(requestCode, resultCode, data);
            }
        }
        if (requestCode == 3) {
            checkRed();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The make-up of the last sign time of the rule that has passed: today's sign-in or sign-out,
     * else yesterday's sign-out.
     */
    private Intent getBuqianIntent(KQMain day) {
        long now = System.currentTimeMillis();
        long in = day.getSign_time().getIn();
        long out = day.getSign_time().getOut();
        long time = now >= out ? out : now >= in ? in : out - 24 * 3600 * 1000L;
        // AttendBuqian takes the time in seconds
        return new Intent(mContext, AttendBuqian.class).putExtra("time", String.valueOf(time / 1000))
                .putExtra("type", time == in ? "sign_in" : "sign_out");
    }

    public void getPush(){
        iv_actionbar_right.setImageResource(R.drawable.kq_menu2);
        red.setVisibility(View.VISIBLE);
    }
}
