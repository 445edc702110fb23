/*
 * Hosts the main four-tab screen: a ViewPager with home, apps, chatter and user center fragments,
 * kept in step with four radio buttons. onCreate builds the pager only when a user is logged in
 * (otherwise it opens login), then reads intent extras to pick a tab or forward to chat, and
 * uploads stored per-day usage records. onResume calls checkUpdate on the first resume and
 * afterwards only when the saved timestamp is 30 minutes old or missing; its response refreshes
 * cached banner, shuffle and access data and pushes changes into the home and apps fragments. When
 * a user exists outside cloud mode, a broadcast receiver lights the home badge on new messages.
 */
package com.lorsano.mworking.model.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseActivity;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.chat.ChatSubmit;
import com.lorsano.mworking.chat.IMAdapterImpl;
import com.lorsano.mworking.chat.MainActivity;
import com.lorsano.mworking.model.chatter.FragmentChatter;
import com.lorsano.mworking.model.login.Logins;
import com.lorsano.mworking.model.user.FragmentUserCenter;
import com.lorsano.mworking.model.user.Settings;
import com.lorsano.mworking.view.VBaseView;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import library.base.AppManager;
import library.db.DaDianDao;
import library.db.DaDianInfo;
import library.util.DialogUtil;
import library.util.GsonUtil;
import library.util.LogUtil;

import mvp.model.bean.home.DoActStay;
import mvp.model.bean.home.MainData;
import mvp.model.bean.home.MainIcon;
import mvp.model.bean.home.Shuffle;
import mvp.model.bean.user.UserInfo;
import mvp.model.database.DaDian;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.main.CheckUpdataU;
import mvp.usecase.domain.main.DoActU;
import mvp.usecase.domain.main.HomeNoteU;
import mvp.usecase.net.BSubscriber3;

public class MainTabs extends BaseActivity implements VBaseView{
    /**
     * Values are page positions and match the order fragments are added to fragmentList;
     * onPageSelected switches on the same numbers as literals.
     */
    private static final int TAB_APPS = 1;
    private static final int TAB_CIRCLE = 2;
    private static final int TAB_HOME = 0;
    private static final int TAB_USER_CENTER = 3;

    @Bind(R.id.radiobutton_main_home)
    RadioButton radioButtonHome;
    @Bind(R.id.radiobutton_main_apps)
    RadioButton radioButtonApps;
    @Bind(R.id.radiobutton_main_circle)
    RadioButton radioButtonCircle;
    @Bind(R.id.radiobutton_main_user_center)
    RadioButton radioButtonUserCenter;
    /**
     * Badge cleared whenever the home tab is chosen and set by onReceivedNewMessage.
     */
    @Bind(R.id.home_unread)
    ImageView unread1;
    /**
     * Badge cleared whenever the chatter tab is chosen.
     */
    @Bind(R.id.home_unread2)
    ImageView unread3;
    /**
     * Badge shown by userRed and cleared by hideUser or by choosing the user center tab.
     */
    @Bind(R.id.home_unread4)
    ImageView unread4;
    @Bind(R.id.info)
    ImageView info;

    /**
     * Filled only in InitViewPager when a user exists; FragmentAdapter reads it by position, so
     * its order must match the TAB_ constants.
     */
    private ArrayList<Fragment> fragmentList;
    @Bind(R.id.viewpager)
    ViewPager mPager;
    private UserInfo mUserInfo;
    FragmentTabHome fTabHome;
    FragmentTabApps fTabApps;
    FragmentChatter FChatter;
    FragmentUserCenter fUserCenter;
    /**
     * Extra keys read by init; the literal "emchat" in getIntent(Context, String, boolean) must
     * stay equal to KEY_EMCHAT.
     */
    private static final String KEY_MESSAGE_CENTER_TYPE = "messagecenter_type";
    private static final String KEY_EMCHAT = "emchat";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_tabs);
        // Views must be bound before InitViewPager, which uses mPager and the badges.
        ButterKnife.bind(this);
        disableSwipeBack();

        InitViewPager();

        // In cloud mode the home and chatter badges start hidden, and no message receiver is
        // registered.
        if(SPHelper.getIsCloud()) {
            unread1.setVisibility(View.GONE);
            unread3.setVisibility(View.GONE);
        }
        // init runs after the pager has its adapter so a tab requested by the intent can be
        // selected.
        init();
        Settings.changeAppLanguage(getResources(), UserInfo.userInfo == null ? "" : UserInfo.userInfo.getLang());
        // In experience mode a dialog is shown whose first callback closes this screen and opens
        // login, while the second does nothing and leaves the user here.
        if (SPHelper.getExper()) {
            DialogUtil.d(mContext, getString(R.string.main_this_is_experience), false, R.string.tologin, R.string
                    .experience, () -> {
                finish();
                startActivity(Logins.getIntent(mContext));
            }, () -> {
            }, false, true);

        }
        daDian();
    }


    public static String ACTION_FINISHED_INIT_CHAT_CACHE = "init_chat_cache";

    private DaDianDao daDianDao = new DaDianDao(this);
    private DoActU useCase = new DoActU();


    /**
     * Reads every recorded date from the local store and builds one DoActStay per date that has an
     * entry for the Splashs class: open is that entry's count, and stay maps each class name
     * logged that day to its view time. Dates without a Splashs entry are skipped. Example: a date
     * with Splashs count 3 and entries A:12 and B:40 yields open 3, stay {A:12, B:40}. All dates
     * go in one request, and the table is cleared only on success, so failed uploads keep the
     * records for the next launch.
     */
    private void daDian() {
        Log.d("Q_M:","进入打点方法");
        List<String> selectDate = daDianDao.selectDate();
        if (selectDate != null && selectDate.size() > 0) {
            // LinkedHashMap keeps dates in the order selectDate returned them.
            Map<String, DoActStay> map = new LinkedHashMap<>();
            Log.d("Q_M:","打点开始");
            for (String date : selectDate) {
                DoActStay requestBody = new DoActStay();
                DaDianInfo daDianInfo = daDianDao.selectInfo(date, "com.lorsano.mworking.model.login.Splashs");
                if (daDianInfo != null) {
                    requestBody.setOpen(daDianInfo.getCount());
                    List<DaDianInfo> daDianInfoList = daDianDao.selectDayDaDianInfo(date);

                    Map<String, Integer> stayins = new LinkedHashMap<>();
                    for (DaDianInfo info : daDianInfoList) {
                        // If a class name appears twice for one day, the later entry's view time
                        // replaces the earlier one.
                        stayins.put(info.getClass_name(), info.getView_time());
                    }
                    requestBody.setStay(stayins);
                    map.put(date, requestBody);
                }else{
                    requestBody.setOpen(-1);
                    Log.e("DaDian", "DaDian--no data error");
                    continue;
                }
            }
            // If no date had a Splashs entry, the map is empty and is still sent.
            useCase.setMap(map);
            useCase.execute(new BSubscriber3(this) {
                @Override
                public void onResponseSuccess() {
                    daDianDao.clearTable();
                    Log.d("Q_M:","打点完成");
                }
            });
        }

    }

    /**
     * Tab choice by message-center type: "post" opens the chatter tab, any other non-empty type
     * opens home. Otherwise an emchat intent is re-targeted at ChatSubmit and restarted, so its
     * userId or groupId and chatType extras carry over unchanged.
     */
    private void init(){
        mReceivedIntent = getIntent();
        String type = mReceivedIntent.getStringExtra(KEY_MESSAGE_CENTER_TYPE);
        if (!TextUtils.isEmpty(type)) {
            try {
                if ("post".equals(type)) {
                    mPager.setCurrentItem(TAB_CIRCLE);
                } else {
                    mPager.setCurrentItem(TAB_HOME);
                }
            } catch (NullPointerException e) {

            }
        }else if(mReceivedIntent.getBooleanExtra(KEY_EMCHAT,false)){
            mReceivedIntent.setClass(mContext, ChatSubmit.class);
            mContext.startActivity(mReceivedIntent);
        }
        // Once per day the game-finish flag is cleared and the day is marked as seen, so the reset
        // does not repeat until the next day.
        if(SPHelper.isGameFirstToday()){
            SPHelper.clearGameFinish();
            SPHelper.setGameFirstToday();
        }
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so init reads the extras of the intent that just arrived, not the
        // one that created this activity.
        setIntent(intent);
        init();
    }

    @Override
    public void disableSwipeBack() {
        // An edge mask of 0 enables no edges, turning swipe-back off for this screen.
        mSwipeBackLayout.setEdgeTrackingEnabled(0);
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, MainTabs.class);
        context.startActivity(intent);
    }

    /**
     * CLEAR_TASK with NEW_TASK starts a fresh task with this activity as its only entry.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, MainTabs.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
    /**
     * Carries the message-center type that init maps to a tab.
     */
    public static Intent getIntent(Context context, String toMessageCenterType) {
        Intent intent = new Intent(context, MainTabs.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_MESSAGE_CENTER_TYPE, toMessageCenterType);
        return intent;
    }

    /**
     * True until the first onResume has run checkUpdate.
     */
    boolean first = true;
    @Override
    protected void onResume() {
        super.onResume();
        updateName();
        if (first) {
            try {
                checkUpdate();
            } catch (Exception e) {
                e.printStackTrace();
            }
            first = false;
        } else {
            long lastTime = SPHelper.getMainTs();
            long now = System.currentTimeMillis();
            // Later resumes check only if no timestamp is stored (-1) or 1,800,000 ms have passed;
            // abs also triggers a check if the clock moved back by that much. Example: 20 minutes
            // after the last check gives 1,200,000 ms, so nothing is fetched.
            if (lastTime == -1 || Math.abs(now - lastTime) >= 1000 * 60 * 30) {
                try {
                    checkUpdate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Labels the chatter tab with the name of the cached "button_chatter" icon, leaving the label
     * unchanged when that name is empty; called on resume and after a new shuffle is stored.
     */
    public void updateName() {
        UserInfo mUserInfo = UserInfo.getUserInfo();
        if (mUserInfo != null) {
            MainIcon mainIcon = SPHelper.getShuffle().getMainIcon(mContext, "button_chatter");
            if (!TextUtils.equals(mainIcon.getName(), "")) {
                radioButtonCircle.setText(mainIcon.getName());
            }

        }
    }
    /**
     * Opens a chat through this screen: single chats carry userId with chatType 1, groups carry
     * groupId with chatType 2, and init forwards them to ChatSubmit.
     */
    public static Intent getIntent(Context context, String id, boolean isSingle) {
        Intent intent = new Intent(context, MainTabs.class);
        intent.putExtra("emchat", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if(isSingle){
            intent.putExtra("userId", id);
            intent.putExtra("chatType", 1);
        }else{
            intent.putExtra("groupId", id);
            intent.putExtra("chatType", 2);
        }
        return intent;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Same condition as registration; unregisterListener also tolerates a receiver that was
        // never registered because no user was logged in.
        if (!SPHelper.getIsCloud()) {
            unregisterListener();
        }
    }

    /**
     * The fragments are always created, but without a user this only starts login and leaves the
     * pager without an adapter or a fragmentList. With a user it registers the receiver, caches
     * system notes as JSON, logs in to chat in the background for non-anonymous users, records
     * when the contact sync completes, and then installs the adapter.
     */
    public void InitViewPager() {
        fTabHome = new FragmentTabHome();
        fTabApps = new FragmentTabApps();
        FChatter = new FragmentChatter();
        fUserCenter = new FragmentUserCenter();
        mUserInfo = UserInfo.getUserInfo();
        if (mUserInfo == null) {
            mContext.startActivity(Logins.getIntent(mContext));
        } else {
            if (!SPHelper.getIsCloud()) {
                registerListener();//注册监听
            }
            new HomeNoteU().execute(new BaseSubscriber<List<SystemNote>>(mContext) {
                @Override
                public void onResponseSuccess(List<SystemNote> data) {
                    SPHelper.setSysNote(GsonUtil.toJson(data));
                }
            });

            if(!mUserInfo.isAnonymous()) {
                //后台线程登录聊天账号
                new Thread(() -> new IMAdapterImpl().login(mContext, mUserInfo.getHxusr(), mUserInfo.getHxpwd())).start();
            }
            MainActivity.initContactsFromServer(mContext, new MainActivity.OnUpdatingListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onComplete() {
                    SPHelper.setContactLastUpdateTime(mContext, Calendar.getInstance().getTimeInMillis());
                }
            });


            fTabHome.setLogoImage(SPHelper.getLogoUrl());

            fragmentList = new ArrayList<Fragment>();
            fragmentList.add(fTabHome);
            fragmentList.add(fTabApps);
            fragmentList.add(FChatter);
            fragmentList.add(fUserCenter);

            mPager.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
            mPager.setCurrentItem(0);
            // With four pages, a limit of 3 keeps every page loaded whichever tab is showing.
            mPager.setOffscreenPageLimit(3);
            mPager.addOnPageChangeListener(new MainTabOnPageChangeListener());
        }
    }

    public void hideUser(){
        unread4.setVisibility(View.GONE);
    }

    //Tab按钮点击
    @OnClick({R.id.radiobutton_main_home, R.id.radiobutton_main_apps, R.id.radiobutton_main_circle, R.id.radiobutton_main_user_center})
    public void onHomeClick(View view) {
        // Setting a different current item also fires onPageSelected, which runs the same per-tab
        // logging, badge and menu work.
        switch (view.getId()) {
            case R.id.radiobutton_main_home:
                DaDian.daDian("00010043");
                mPager.setCurrentItem(TAB_HOME);
                unread1.setVisibility(View.GONE);
                break;
            case R.id.radiobutton_main_apps:
                DaDian.daDian("00010044");
                mPager.setCurrentItem(TAB_APPS);
                fTabHome.hideMenu();
                break;
            case R.id.radiobutton_main_circle:
                DaDian.daDian("00010045");
                mPager.setCurrentItem(TAB_CIRCLE);
                unread3.setVisibility(View.GONE);
                fTabHome.hideMenu();
                HashMap<String, String> map = new HashMap<>();
                // Account and company are passed to clicked as the event's parameters.
                map.put("uid", UserInfo.getUserInfo().getAccount());
                map.put("company", UserInfo.getUserInfo().getCompany());
                clicked("gotoChatter", map);
                break;
            case R.id.radiobutton_main_user_center:
                DaDian.daDian("00010046");
                unread4.setVisibility(View.GONE);
                mPager.setCurrentItem(TAB_USER_CENTER);
                fTabHome.hideMenu();
                HashMap<String, String> map2 = new HashMap<>();
                map2.put("uid", UserInfo.getUserInfo().getAccount());
                map2.put("company", UserInfo.getUserInfo().getCompany());
                clicked("userCenter", map2);
                break;
            default:
                break;
        }
    }

    public void setChatter() {
        // Jumps without the scroll animation; used when a result asks for the chatter tab.
        mPager.setCurrentItem(TAB_CIRCLE, false);
    }

    public class MainTabOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * Checks exactly the radio button whose index matches the page and clears the other three,
         * so swiping and tapping leave the same state.
         */
        @Override
        public void onPageSelected(int id) {
            switch (id) {
                case 0:
                    radioButtonHome.setChecked(true);
                    radioButtonApps.setChecked(false);
                    radioButtonCircle.setChecked(false);
                    radioButtonUserCenter.setChecked(false);
                    unread1.setVisibility(View.GONE);
                    DaDian.daDian("00010043");
                    break;
                case 1:
                    radioButtonApps.setChecked(true);
                    radioButtonHome.setChecked(false);
                    radioButtonCircle.setChecked(false);
                    radioButtonUserCenter.setChecked(false);
                    DaDian.daDian("00010044");
                    fTabHome.hideMenu();
                    break;
                case 2:
                    radioButtonCircle.setChecked(true);
                    radioButtonHome.setChecked(false);
                    radioButtonApps.setChecked(false);
                    radioButtonUserCenter.setChecked(false);
                    unread3.setVisibility(View.GONE);
                    DaDian.daDian("00010045");
                    fTabHome.hideMenu();
                    HashMap<String, String> map = new HashMap<>();
                    map.put("uid", UserInfo.getUserInfo().getAccount());
                    map.put("company", UserInfo.getUserInfo().getCompany());
                    clicked("gotoChatter", map);
                    break;
                case 3:
                    unread4.setVisibility(View.GONE);
                    radioButtonUserCenter.setChecked(true);
                    radioButtonCircle.setChecked(false);
                    radioButtonHome.setChecked(false);
                    radioButtonApps.setChecked(false);
                    fTabHome.hideMenu();
                    DaDian.daDian("00010046");

                    HashMap<String, String> map2 = new HashMap<>();
                    map2.put("uid", UserInfo.getUserInfo().getAccount());
                    map2.put("company",UserInfo.getUserInfo().getCompany());
                    clicked("userCenter", map2);
                    break;
            }

        }
    }

    //Viewpager_Adapter
    public class FragmentAdapter extends FragmentPagerAdapter {
        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * FragmentPagerAdapter calls this only for positions whose fragment the manager does not
         * already hold.
         */
        @Override
        public Fragment getItem(int id) {
            return fragmentList.get(id);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

    /**
     * Shows or hides the home badge, and also asks the home fragment to show its red mark; errors
     * from the fragment are only printed.
     */
    public void onReceivedNewMessage(boolean showUnread) {
        unread1.setVisibility(showUnread ? View.VISIBLE : View.GONE);
        if (fTabHome != null) {
            try {
                fTabHome.showRed();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void userRed(){
        unread4.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the chatter fragment first; request code 9 with result 13
        // additionally switches to the chatter tab.
        if (FChatter != null) {
            FChatter.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == 9 && resultCode == 13) {
            setChatter();
        }
    }

    /**
     * Time of the last back press that showed the exit toast; 0 means none yet.
     */
    private long exitTime = 0;

    @Override
    public void onBackPressed() {
        // A press more than 2000 ms after the recorded one only shows the toast and resets the
        // time; a press within it exits. Example: presses at 0 and 1500 ms exit, presses at 0 and
        // 2500 ms show the toast twice.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            showToast(getString(R.string.double_quit), Toast.LENGTH_LONG);
            exitTime = System.currentTimeMillis();
        } else {
            try {
                // The audio player is released before the whole app exits.
                XmPlayerManager mPlayerManager = XmPlayerManager.getInstance(this);

                mPlayerManager.init();
                if (mPlayerManager != null) {
                    XmPlayerManager.release();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppManager.getAppManager().AppExit(mContext.getApplicationContext(), false);
        }
    }

    public static final String ACTION_RECEIVER_CHATTER = "chatter";

    /**
     * Any of the five actions that registerListener filters for lights the home badge; other
     * actions are ignored.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if ("process_todo".equals(action)
                        || "process_done".equals(action)
                        || ACTION_RECEIVER_CHATTER.equals(action)
                        || "topic".equals(action)
                        || "message_read_state".equals(action)) {
                    onReceivedNewMessage(true);
                }
            }
        }
    };

    private void registerListener() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_RECEIVER_CHATTER);
        intentFilter.addAction("topic");
        intentFilter.addAction("process_todo");
        intentFilter.addAction("process_done");
        intentFilter.addAction("message_read_state");
        try {
            mContext.registerReceiver(mMessageReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void unregisterListener() {
        try {
            mContext.unregisterReceiver(mMessageReceiver);
        } catch (IllegalArgumentException e) {
            // 未登录时监听未注册
            e.printStackTrace();
        }
    }

    /**
     * Sends a config request whose success handler shows the new-version dialog only on the first
     * login of the day, stores the whole response, and updates the home and apps fragments only
     * where the banner, shuffle or access value differs from the cache. The code after execute
     * does not wait for the response: it scans the "dadian" preferences and logs the counts stored
     * under keys from hours before the current one.
     */
    private void checkUpdate() throws Exception {
        CheckUpdataU useCase = new CheckUpdataU();
        useCase.setLanguage(UserInfo.userInfo == null ? "" : UserInfo.userInfo.getLang());
        useCase.execute(new BaseSubscriber<MainData>(mContext) {
            @Override
            public void onResponseSuccess(MainData data) {
                if (SPHelper.isFirstLoginToday() && data.getNewVersion() != null && data.getNewVersion().hasNewVersion()) {
                    Settings.apkUpdate(mContext, MainTabs.this, data.getNewVersion());
                }

                SPHelper.setCheckUpdate(data);

                Shuffle shuffle = data.getShuffle();
                MainIcon trainingIcon = shuffle.getMainIcon(mContext, "button_training");
                // The training directory flag is on only when the training icon's cascade value is
                // 1.
                SPHelper.setTrainDir(trainingIcon.getCascade() == 1);
                fTabHome.setLogoImage(SPHelper.getLogoUrl());

                // Banners are compared by their JSON form, so any field change triggers an update
                // and identical content skips it.
                if (!GsonUtil.toJson(data.getBanner()).equals(GsonUtil.toJson(SPHelper.getMainBanner()))){
                    SPHelper.setMainBanner(data.getBanner());
                    //主页banner
                    try {
                        fTabHome.updateBanner(data.getBanner());
                        fTabHome.updateIndicator(data.getBanner());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                if (!GsonUtil.toJson(data.getShuffle()).equals(GsonUtil.toJson(SPHelper.getShuffle()))) {
                    SPHelper.setShuffle(data.getShuffle());
                    //应用
                    try {
                        fTabApps.update();
                        updateName();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (data.getAccess() != SPHelper.getAccess()) {
                    SPHelper.setAccess(data.getAccess());
                    //应用
                    try {
                        fTabApps.update();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // This timestamp drives the 30-minute limit in onResume.
                SPHelper.setMainTs(System.currentTimeMillis());
                SPHelper.setIsFirstLoginToday();
                SPHelper.setJifen(GsonUtil.toJson(data.getAction()));
            }
        });

        // 收集早于当前小时的打点记录并输出日志
        SimpleDateFormat sim = new SimpleDateFormat("yyyyMMddHH", Locale.getDefault());
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("dadian", Context.MODE_PRIVATE);
        Iterator<String> from_sp_it = sharedPreferences.getAll().keySet().iterator();
        List<String> tmpList = new ArrayList<>();
        List<Integer> tmpListValue = new ArrayList<>();
        Date date = new Date();
        while (from_sp_it.hasNext()) {
            String key = from_sp_it.next();
            // Keys are read as yyyyMMddHH from their first 10 characters; a shorter key throws
            // here, and the exception leaves checkUpdate and is printed by onResume.
            String date1 = key.substring(0, 10);
            Date date2 = null;
            try {
                date2 = sim.parse(date1);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
            // Compares year, then month, day and hour, so only keys from earlier hours are
            // collected. Example: at 14:30, a key for 13:00 today is taken and one for 14:00 today
            // is not.
            if (date2.getYear() < date.getYear() || (date2.getYear() == date.getYear() && date2.getMonth() < date.getMonth())) {
                tmpList.add(key);
                tmpListValue.add(SPHelper.getDaDian(key));
            } else if (date2.getYear() == date.getYear() && date2.getMonth() == date.getMonth()) {
                if (date2.getDate() < date.getDate()) {
                    tmpList.add(key);
                    tmpListValue.add(SPHelper.getDaDian(key));
                } else if (date2.getDate() == date.getDate()) {
                    if (date2.getHours() < date.getHours()) {
                        tmpList.add(key);
                        tmpListValue.add(SPHelper.getDaDian(key));
                    }
                }
            }
        }
        // Pairs each key with its count by list index.
        Map<String, Integer> map = new HashMap<>();
        for (int i = 0; i < tmpList.size(); i++) {
            map.put(tmpList.get(i), tmpListValue.get(i));
        }
        sharedPreferences.edit();
        LogUtil.l(map.toString());
    }

}
