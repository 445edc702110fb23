/*
 * Shows downloaded and downloading tracks as two pages, downloaded first, under a tab strip with
 * back and delete buttons. onCreate binds the views and reads CURRENTTAB. When the activity is
 * recreated, it passes every fragment the manager kept through keepFragment so the two fields
 * point at the restored pages. initData then installs the adapter, which also routes each
 * instantiated page through keepFragment, and wires the controls. currentTab decides which
 * fragment the delete button goes to.
 */
package com.lorsano.mworking.model.ximalayamusic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseActivity;
import com.lorsano.mworking.model.ximalayamusic.fragment.MusicDownloadedFragment;
import com.lorsano.mworking.model.ximalayamusic.fragment.MusicDownloadingFragment;

import java.util.List;

import library.widget.RippleView;
import library.widget.smartlayout.SmartTabLayout;

/**
 * 下载状态Activity
 *
 */
public class MusicDownloadStatusActivity extends BaseActivity {

    @Bind(R.id.title_tab_smart)
    SmartTabLayout mSmartTabLayout;
    @Bind(R.id.right_del_rp)
    RippleView rightDelRp;
    @Bind(R.id.left_back_rp)
    RippleView leftBackRp;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    private MusicDownloadedFragment downloadedFragment;
    private MusicDownloadingFragment downloadingFragment;
    /**
     * 当前tab页
     */
    private int currentTab = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_download_status);
        ButterKnife.bind(this);

        currentTab = getIntent().getIntExtra("CURRENTTAB",0);

        // Old fragments exist only on recreation, and getFragments can return null, hence the
        // double guard.
        if (savedInstanceState != null && getSupportFragmentManager().getFragments() != null) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                keepFragment(fragment);
            }
        }

        initData();
    }

    /**
     * Sorts an object into the field of its type; anything else, including null, fails both
     * instanceof tests and is ignored. Repeated calls overwrite the field with the latest
     * instance.
     */
    private void keepFragment(Object item) {
        if (item instanceof MusicDownloadedFragment) {
            downloadedFragment = (MusicDownloadedFragment) item;
        } else if (item instanceof MusicDownloadingFragment) {
            downloadingFragment = (MusicDownloadingFragment) item;
        }
    }

    private void initData() {
        mViewPager.setAdapter(new TitleAdapter(getSupportFragmentManager()));
        mSmartTabLayout.setViewPager(mViewPager);

        leftBackRp.setOnRippleCompleteListener(rippleView -> finish());

        rightDelRp.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Page 0 sends the delete to the downloaded list, and any other page sends it to
                // the downloading list.
                if(currentTab == 0){
                    downloadedFragment.startDeleteData();
                }else{
                    downloadingFragment.startDeleteData();
                }
            }
        });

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
        // Applies the CURRENTTAB page only after the adapter, tabs and listeners are set up.
        mViewPager.setCurrentItem(currentTab);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 with RESULT_OK hands the TRACKLIST ids to the downloaded fragment and shows tab 0.
        // 102 with RESULT_OK hands them to the downloading fragment and shows tab 1.
        if(requestCode == 101 && resultCode == RESULT_OK){
            List<String> tempList = data.getStringArrayListExtra("TRACKLIST");
            if(tempList != null){
                downloadedFragment.getReturnData(tempList);
            }
            currentTab = 0;
            mViewPager.setCurrentItem(currentTab);
        }else if(requestCode == 102 && resultCode == RESULT_OK){
            List<String> tempList = data.getStringArrayListExtra("TRACKLIST");
            if(tempList != null){
                downloadingFragment.getReturnData(tempList);
            }
            currentTab = 1;
            mViewPager.setCurrentItem(currentTab);
        }else if(requestCode == 102){
            currentTab = 1;
            mViewPager.setCurrentItem(currentTab);
        }else{
            currentTab = 0;
            mViewPager.setCurrentItem(currentTab);
        }
    }

    class TitleAdapter extends FragmentPagerAdapter {
        public TitleAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    downloadedFragment = new MusicDownloadedFragment();
                    return downloadedFragment;
                case 1:
                    downloadingFragment = new MusicDownloadingFragment();
                    return downloadingFragment;
                default:
                    downloadedFragment = new MusicDownloadedFragment();
                    return downloadedFragment;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // When a fragment already exists under the page's tag, super reattaches it without
            // calling getItem. Calling keepFragment here is what points the fields at those reused
            // or restored pages.
            Object item = super.instantiateItem(container, position);
            keepFragment(item);
            return item;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // The pager reports its current page here, so currentTab follows it even without a
            // listener event.
            currentTab = position;
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions other than 0 and 1 fall through with an empty title.
            String title = "";
            switch (position) {
                case 0:
                    title =  getString(R.string.music_downloaded);
                    break;
                case 1:
                    title = getString(R.string.music_downloading);
                    break;
            }
            return title;
        }
    }

}
