/*
 * Hosts a two-page pager of FragmentGuangChang and FragmentPinDao with tabs, plus buttons that
 * close the screen, open MicroClassMyClassActivity, or open WeiKeListComment for search. The make
 * button opens an image picker, and the picked paths go to MicroClassMakingActivity under request
 * code 11. When that activity returns RESULT_OK, the page last selected, tracked in pos, is
 * reloaded. onCreate keeps fGuangChang and fPinDao pointing at the fragments the pager actually
 * shows, because TitleAdapter hands them out and onActivityResult refreshes them.
 */
package com.lorsano.mworking.model.microclass;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseActivity;
import com.lorsano.mworking.base.BaseFragment;
import com.luck.picture.lib.model.FunctionOptions;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import library.widget.MyViewPager;
import library.widget.RippleView;
import library.widget.smartlayout.SmartTabLayout;

public class MicroClassActivity extends BaseActivity {
    @Bind(R.id.view_pager)
    MyViewPager mViewPager;
    @Bind(R.id.fragment_images_tab_smart)
    SmartTabLayout mSmartTabLayout;

    @Bind(R.id.root1)
    RippleView mIvButtonHotList;
    @Bind(R.id.root2)
    RippleView mIvButtonChatterEdit;
    @Bind(R.id.iv_actionbar_right)
    ImageView iv_actionbar_right;
    FragmentGuangChang fGuangChang;

    FragmentPinDao fPinDao;

    /**
     * Index of the selected page. It starts at 0 and changes only in onPageSelected, so it decides
     * which fragment onActivityResult reloads.
     */
    int pos = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_wk_main);
        ButterKnife.bind(this);
        setSwipeBackEnable(false);
        // root1 closes the activity and root2 opens MicroClassMyClassActivity, each once its
        // ripple has finished.
        mIvButtonHotList.setOnRippleCompleteListener(rippleView -> finish());
        mIvButtonChatterEdit.setOnRippleCompleteListener(rippleView -> {
            Intent intent = new Intent(mContext, MicroClassMyClassActivity.class);
            startActivity(intent);
        });
        // Search opens WeiKeListComment with two empty strings and true, while the tag chips in
        // FragmentPinDao pass false.
        findViewById(R.id.search_layout).setOnClickListener(view ->
                startActivity(WeiKeListComment.getIntent(mContext,"","",true))
        );
        mViewPager.setCurrentItem(0);
        mViewPager.setAdapter(new TitleAdapter(getSupportFragmentManager()));
        mSmartTabLayout.setViewPager(mViewPager);
        // Only the selected index is needed, so the other two callbacks are left empty.
        mSmartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        fGuangChang = new FragmentGuangChang();
        fPinDao = new FragmentPinDao();
        // After recreation the pager reuses the restored pages, so keep references to those.
        List<Fragment> restored = getSupportFragmentManager().getFragments();
        // A restored fragment of either class replaces the new instance made just above, so
        // refreshes reach the page on screen rather than a detached copy.
        if (restored != null) {
            for (Fragment f : restored) {
                if (f instanceof FragmentGuangChang) {
                    fGuangChang = (FragmentGuangChang) f;
                } else if (f instanceof FragmentPinDao) {
                    fPinDao = (FragmentPinDao) f;
                }
            }
        }

    }

    @OnClick({R.id.made_micro_class_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.made_micro_class_iv:
                // The picker allows at most 9 selections, hides the camera entry and enables
                // preview; type and select mode are both passed 1.
                FunctionOptions options = new FunctionOptions.Builder()
                        .setType(1)
                        .setMaxSelectNum(9)
                        .setSelectMode(1)
                        .setShowCamera(false)
                        .setEnablePreview(true)
                        .setCheckNumMode(true)
                        .create();

                PictureConfig.getInstance().init(options).openPhoto(mActivity, resultCallback);
                break;
        }
    }
    /**
     * 图片回调方法
     */
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        // Collects each picked path in order, so three picks give a three-element IMAGES list,
        // then starts MicroClassMakingActivity expecting a result under code 11.
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            ArrayList<String> pick = new ArrayList<>();
            for (LocalMedia x :resultList) {
                pick.add(x.getPath());
            }

            Intent intent = new Intent(MicroClassActivity.this.mContext,MicroClassMakingActivity.class);
            intent.putStringArrayListExtra("IMAGES",pick);
            startActivityForResult(intent,11);
        }

        // Single-pick overload: it wraps the one path in a list, so MicroClassMakingActivity
        // receives IMAGES as a list in both cases.
        @Override
        public void onSelectSuccess(LocalMedia media) {
            ArrayList<String> pick = new ArrayList<>();
            pick.add(media.getPath());
            Intent intent = new Intent(MicroClassActivity.this.mContext,MicroClassMakingActivity.class);
            intent.putStringArrayListExtra("IMAGES",pick);
            startActivityForResult(intent,11);
        }
    };
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or unrelated results are ignored. For example, with pos 1 a successful return
        // calls fPinDao.initData, which reloads page 1 and refills its existing header.
        if (resultCode == RESULT_OK && requestCode == 11) {
            switch (pos) {
                case 0:
                    if (fGuangChang != null) {
                        fGuangChang.refresh();
                    }
                    break;
                case 1:
                    if (fPinDao != null) {
                        fPinDao.initData();
                    }
                    break;

            }

        }
    }
    /**
     * Serves the two fields as pages. The pager asks only for positions 0 to getCount()-1, so the
     * default branches are not reached here.
     */
    class TitleAdapter extends FragmentPagerAdapter {
        public TitleAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment;
            switch (position) {
                case 0:
                    fragment = fGuangChang;
                    break;
                case 1:
                    fragment = fPinDao;
                    break;
                default:
                    fragment = fGuangChang;
                    break;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        /**
         * Titles for the two pages come from string resources; any other position gets an empty
         * title.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            String title;
            switch (position) {
                case 0:
                    title = getString(R.string.guangchang);
                    break;
                case 1:
                    title = getString(R.string.pindao);
                    break;
                default:
                    title = "";
                    break;
            }
            return title;
        }
    }
}
