/*
 * Shows a two-tab pager of live and playback lists and, when the Tencent iLive SDK has no AV
 * context, signs the current user in to it. onCreate reads the user id from stored user info and
 * the opening tab from the "CURRENTTAB" extra, starts sign-in if needed, then wires the pager, the
 * tab strip and the back and collection buttons. Sign-in takes two steps: a server request for a
 * user signature, then iLiveLogin with that signature on the UI thread. currentTab is written by
 * the intent, the page listener and the adapter, and is read once to pick the opening page.
 */
package com.lorsano.mworking.model.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseActivity;
import com.lorsano.mworking.base.BaseFragment;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.live.fragment.LiveLivingFragment;
import com.lorsano.mworking.model.live.fragment.LivePlayBackFragment;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.ILiveSDK;
import com.tencent.ilivesdk.core.ILiveLoginManager;

import library.util.ToastUtil;
import library.widget.RippleView;
import library.widget.smartlayout.SmartTabLayout;

import mvp.model.bean.live.LiveUserSigAndToken;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.live.GetLiveUserSigAndTokenU;

public class LiveActivity extends BaseActivity {


    @Bind(R.id.left_back_rp)
    RippleView leftBackRp;
    @Bind(R.id.title_tab_smart)
    SmartTabLayout mSmartTabLayout;
    @Bind(R.id.right_collection_rp)
    RippleView rightCollectionRp;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    private LiveLivingFragment livingFragment;
    private LivePlayBackFragment playBackFragment;

    private String userUid;
    /**
     * Index of the shown tab: 0 is the live list and 1 is playback. The intent sets it before
     * initData reads it, so an extra of 1 opens playback.
     */
    private int currentTab = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        ButterKnife.bind(this);
        userUid = SPHelper.getUserInfo().getUid();
        currentTab = getIntent().getIntExtra("CURRENTTAB", 0);
        // Sign-in runs only when the SDK has no AV context, and initData does not wait for its
        // callbacks, so the tabs are built whether or not sign-in has finished.
        if (ILiveSDK.getInstance().getAVContext() == null) {
            tecentLiveSDKLogin();
        }
        initData();
    }

    /**
     * Requests a user signature from the server, then passes userUid and that signature to
     * iLiveLogin. SDK success is silent; an SDK failure shows a toast with errCode and errMsg, and
     * a server error code is only logged.
     */
    private void tecentLiveSDKLogin() {
        //请求服务器获取token
        GetLiveUserSigAndTokenU userCase = new GetLiveUserSigAndTokenU();
        userCase.execute(new BaseSubscriber<LiveUserSigAndToken>(mContext) {
            @Override
            public void onResponseSuccess(final LiveUserSigAndToken data) {
                // Posting with runOnUiThread puts the SDK login and its error toast on the main
                // thread, whichever thread delivers the server response.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ILiveLoginManager.getInstance().iLiveLogin(userUid, data.getUserSig(), new ILiveCallBack() {
                            @Override
                            public void onSuccess(Object data) {
                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {
                                ToastUtil.s(mContext, "直播登录失败：" + errCode + "|" + errMsg);
                            }
                        });
                    }
                });
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onErrorCode(int code) {
                // Base handling runs first, then the code is logged; nothing retries the sign-in.
                super.onErrorCode(code);

                Log.e("GetLiveUserSigAndToken ", "onErrorCode: " + code);
            }
        });
    }

    private void initData() {
        // The adapter is set before the tab strip is bound, so the strip is attached to a pager
        // that already has its two pages and titles.
        mViewPager.setAdapter(new TitleAdapter(getSupportFragmentManager()));
        mSmartTabLayout.setViewPager(mViewPager);

        leftBackRp.setOnRippleCompleteListener(rippleView -> finish());

        rightCollectionRp.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                startActivity(new Intent(mContext, LiveCollectionActivity.class));
            }
        });

        // onPageScrolled also writes currentTab, and its position is the left-hand page of the
        // drag, so while swiping from tab 0 to tab 1 it stays 0 until onPageSelected sets 1.
        mSmartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentTab = position;
            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Runs after the adapter is set, so the requested page exists; ViewPager clamps an
        // out-of-range index, so an extra of 5 shows the last tab.
        mViewPager.setCurrentItem(currentTab);
    }

    /**
     * Serves the two fixed pages. FragmentPagerAdapter calls getItem only when the fragment
     * manager holds no fragment for that position, so livingFragment and playBackFragment refer to
     * the last instances built here.
     */
    class TitleAdapter extends FragmentPagerAdapter {

        public TitleAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // getCount is 2, so only positions 0 and 1 occur in practice; the default case would
            // return a live fragment for any other position.
            BaseFragment fragment = null;
            switch (position) {
                case 0:
                    livingFragment = new LiveLivingFragment();
                    fragment = livingFragment;
                    break;
                case 1:
                    playBackFragment = new LivePlayBackFragment();
                    fragment = playBackFragment;
                    break;
                default:
                    livingFragment = new LiveLivingFragment();
                    fragment = livingFragment;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // The pager calls this for the page being shown, which keeps currentTab in step even
            // when the page changes without a swipe, as with setCurrentItem.
            currentTab = position;
            super.setPrimaryItem(container, position, object);

        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles mirror getItem: 0 is live, 1 is playback, and any other position falls back
            // to the live title.
            String title = "";
            switch (position) {
                case 0:
                    title = getString(R.string.live_living);
                    break;
                case 1:
                    title = getString(R.string.live_playback);
                    break;
                default:
                    title = getString(R.string.live_living);
                    break;

            }
            return title;
        }
    }
}
