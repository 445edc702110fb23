/*
 * Shows a two-page collection screen, with albums first and tracks second, under a tab strip over
 * a ViewPager, plus back and delete buttons. onCreate binds the views, reads the starting page
 * from the CURRENTTAB extra and calls initData. initData installs TitleAdapter, picks up fragments
 * the fragment manager kept across recreation, and wires the buttons. currentTab is shared state:
 * the page listener, the adapter's setPrimaryItem and onActivityResult all write it, and the
 * delete button reads it to pick which fragment to call.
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
import com.lorsano.mworking.model.ximalayamusic.fragment.MusicCollectionAlbumFragment;
import com.lorsano.mworking.model.ximalayamusic.fragment.MusicCollectionTrackFragment;

import java.util.List;

import library.widget.RippleView;
import library.widget.smartlayout.SmartTabLayout;

/**
 * 收藏列表Activity
 *
 */
public class MusicCollectionActivity extends BaseActivity {

    @Bind(R.id.title_tab_smart)
    SmartTabLayout mSmartTabLayout;
    @Bind(R.id.right_del_rp)
    RippleView rightDelRp;
    @Bind(R.id.left_back_rp)
    RippleView leftBackRp;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Assigned inside TitleAdapter.getItem, or in initData when the fragment manager has restored
     * that page; otherwise each stays null until the pager has built that page.
     */
    private MusicCollectionAlbumFragment albumFragment;
    private MusicCollectionTrackFragment trackFragment;

    /**
     * 当前tab页
     */
    private int currentTab = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_collection);
        ButterKnife.bind(this);

        // Defaults to 0, the album page, when the extra is absent. It only takes effect at the end
        // of initData, once the adapter exists.
        currentTab = getIntent().getIntExtra("CURRENTTAB",0);

        initData();
    }

    private void initData() {
        mViewPager.setAdapter(new TitleAdapter(getSupportFragmentManager()));
        FragmentManager fm = getSupportFragmentManager();
        // FragmentPagerAdapter tags each page fragment as android:switcher:<pager id>:<position>.
        // These lookups therefore find pages restored after recreation, for which getItem is not
        // called again.
        Fragment restoredAlbum = fm.findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + 0);
        if (restoredAlbum instanceof MusicCollectionAlbumFragment) {
            albumFragment = (MusicCollectionAlbumFragment) restoredAlbum;
        }
        Fragment restoredTrack = fm.findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + 1);
        if (restoredTrack instanceof MusicCollectionTrackFragment) {
            trackFragment = (MusicCollectionTrackFragment) restoredTrack;
        }
        // Runs after setAdapter because the tab strip builds its tabs from the adapter's page
        // count and titles.
        mSmartTabLayout.setViewPager(mViewPager);

        leftBackRp.setOnRippleCompleteListener(rippleView -> finish());

        rightDelRp.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Position 0 sends the delete to the album fragment, and any other value sends it
                // to the track fragment.
                if(currentTab == 0){
                    albumFragment.startDeleteData();
                }else{
                    trackFragment.startDeleteData();
                }
            }
        });

        // Both scrolling and selection overwrite currentTab, so it tracks the page the user is
        // moving through.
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
        // Placed last so the requested page is shown after the tabs and listeners are in place; a
        // CURRENTTAB of 1 opens on tracks.
        mViewPager.setCurrentItem(currentTab);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With RESULT_OK, codes 103 and 104 pass the returned id list (ALBUMLIST or TRACKLIST) to
        // the matching fragment and switch to its tab. Codes 107 and 108 only refresh that
        // fragment and leave the tab alone.
        if(requestCode == 103 && resultCode == RESULT_OK){
            List<String> tempList = data.getStringArrayListExtra("ALBUMLIST");
            if(tempList != null){
                albumFragment.getReturnData(tempList);
            }
            currentTab = 0;
            mViewPager.setCurrentItem(currentTab);
        }else if(requestCode == 104 && resultCode == RESULT_OK){
            List<String> tempList = data.getStringArrayListExtra("TRACKLIST");
            if(tempList != null){
                trackFragment.getReturnData(tempList);
            }
            currentTab = 1;
            mViewPager.setCurrentItem(currentTab);
        }else if(requestCode == 107 && resultCode == RESULT_OK){
            albumFragment.refreshItem();
        }else if(requestCode == 108 && resultCode == RESULT_OK){
            trackFragment.refreshItem();
        }else if(requestCode == 104 || requestCode == 108){
            currentTab = 1;
            mViewPager.setCurrentItem(currentTab);
        }else{
            currentTab = 0;
            mViewPager.setCurrentItem(currentTab);
        }
    }

    /**
     * getItem runs only when the fragment manager has no fragment under that page's tag, and it
     * stores each new instance in the activity's matching field.
     */
    class TitleAdapter extends FragmentPagerAdapter {
        public TitleAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    albumFragment = new MusicCollectionAlbumFragment();
                    return albumFragment;
                case 1:
                    trackFragment = new MusicCollectionTrackFragment();
                    return trackFragment;
                // With getCount at 2, positions beyond 1 are not requested; the fallback still
                // builds an album page.
                default:
                    albumFragment = new MusicCollectionAlbumFragment();
                    return albumFragment;
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // The pager calls this with its current page, making it a further writer of currentTab
            // alongside the listener and onActivityResult.
            currentTab = position;
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions other than 0 and 1 get an empty title.
            String title = "";
            switch (position) {
                case 0:
                    title =  getString(R.string.music_album);
                    break;
                case 1:
                    title = getString(R.string.music_track);
                    break;
            }
            return title;
        }
    }

}
