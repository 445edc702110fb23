/*
 * Shows the entries fetched for one id as swipeable edit pages and submits them together. onCreate
 * reads the id and a personal-mode flag, requests the list, and builds one FPerSyncEdit page per
 * returned string. It then shows or hides the tabs, delete button and bottom margin according to
 * the mode. The finish button first checks every page and then asks each one to save. Pages report
 * back through complete, error and deleteSuccess, while pos ties delete, back and onNewIntent to
 * the page on screen.
 */
package com.lorsano.mworking.model.performance.mubiao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;

import java.util.ArrayList;
import java.util.List;

import library.util.LogUtil;
import library.util.ToolsUtil;
import library.widget.RippleView;
import library.widget.smartlayout.SmartTabLayout;

import mvp.usecase.domain.performance.SyncPerfGoalU;

public class PerSync extends BaseBackActionBar{

    @Bind(R.id.fragment_images_tab_smart)
    SmartTabLayout mSmartTabLayout;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.containerx)
    View containerx;
    @Bind(R.id.delete)
    View delete;
    /**
     * Created only once the response arrives, so it is null until then.
     */
    TitleAdapter titleAdapter;

    String pgid;
    /**
     * Index of the page on screen. Only the tab strip's listener updates it, and that listener is
     * set only outside personal mode with more than one page, so otherwise it stays 0.
     */
    int pos = 0;
    List<FPerSyncEdit> fragmentList = new ArrayList<>();
    List<String> stringList = new ArrayList<>();

    /**
     * When true, delete and tabs are hidden and the first complete() call closes the screen.
     */
    boolean geren = false;

    public static Intent getIntent(Context context, String pgid, boolean geren) {
        Intent intent = new Intent(context, PerSync.class);
        intent.putExtra("pgid", pgid);
        intent.putExtra("geren", geren);
        return  intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionbarTitle(getString(R.string.per_yulan));
        setContentView(R.layout.ui_per_sync);
        ButterKnife.bind(this);

        pgid = getIntent().getStringExtra("pgid");
        geren = getIntent().getBooleanExtra("geren", false);
        // With an empty or missing id, no request is made and no finish button is added, so the
        // pager stays empty.
        if (!TextUtils.isEmpty(pgid)) {
            new SyncPerfGoalU(pgid).execute(new BaseSubscriber<Object>(mContext){
                @Override
                public void onResponseSuccess(Object data) {
                    ArrayList<String> array = (ArrayList<String>) data;
                    // A null result closes the screen without showing anything.
                    if (array != null){
                        LogUtil.l(array);
                        for (int i = 0; i < array.size(); i++) {
                            fragmentList.add(FPerSyncEdit.newInstance(array.get(i), i));
                            // Titles are numbered from 1, so three entries give the task_title
                            // string followed by 1, 2 and 3.
                            stringList.add(getString(R.string.task_title) + (i + 1));
                        }
                        titleAdapter = new TitleAdapter(getSupportFragmentManager(), fragmentList);
                        mViewPager.setAdapter(titleAdapter);
                        mViewPager.setCurrentItem(0);
                        // A limit equal to the page count keeps every page created at once, not
                        // only the neighbours of the current one.
                        mViewPager.setOffscreenPageLimit(fragmentList.size());
                        if (geren) {
                            delete.setVisibility(View.GONE);
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            containerx.setLayoutParams(params);
                        } else {
                            delete.setVisibility(View.VISIBLE);
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            // Reserves 60dp below the pages while the delete button is visible.
                            params.bottomMargin = ToolsUtil.dp2px(mContext, 60);
                            containerx.setLayoutParams(params);
                        }
                        // Tabs appear only outside personal mode with at least two pages;
                        // otherwise the strip and its divider line are hidden.
                        if (!geren && fragmentList.size() > 1){
                            mSmartTabLayout.setViewPager(mViewPager);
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
                        } else {
                            mSmartTabLayout.setVisibility(View.GONE);
                            line.setVisibility(View.GONE);
                        }
                    } else {
                        finish();
                    }
                }

                @Override
                public void onErrorCode(int code) {
                    super.onErrorCode(code);
                }
            });

            RippleView v = getDefaultTextView(mContext, R.string.finish);
            addTitleRightView(v, v1 -> {
                // Every page is validated before any saving. The first null entry or failed
                // check() stops the handler with nothing saved.
                int i = 0;
                for (; i < fragmentList.size(); i++) {
                    FPerSyncEdit s = fragmentList.get(i);
                    if (s == null || !s.check()) {
                        return;
                    }
                }
                // Resetting the counter before each save round keeps completions from an earlier
                // round from counting toward this one.
                count = 0;
                for (i = 0; i < fragmentList.size(); i++) {
                    FPerSyncEdit s = fragmentList.get(i);
                    if (s != null) {
                        s.save();
                    }
                }
            });
        }
    }

    /**
     * Number of pages that have called complete during the current save round.
     */
    int count = 0;
    public void complete(int pos) {
        if (geren) {
            setResult(RESULT_OK);
            finish();
        } else {
            count++;

            // With three pages, the third complete() call sets RESULT_OK and closes the screen.
            if (count == fragmentList.size()) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    public void error(int pos) {
        // pos indexes the title list; for the second page, the toast reads task_title plus 2,
        // followed by the error text.
        showToast(stringList.get(pos) + getString(R.string.per_sync_error), Toast.LENGTH_LONG);
    }

    class TitleAdapter extends FragmentStatePagerAdapter {

        private List<FPerSyncEdit> fragments = null;

        public TitleAdapter(FragmentManager fm, List<FPerSyncEdit> fragments) {
            super(fm);
            this.fragments = fragments;
            this.notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged,
            // which lets a removed page disappear.
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return stringList.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent() calls return this intent; a missing "select" extra
        // passes 0 to the current page.
        setIntent(intent);
        int x = intent.getIntExtra("select", 0);
        fragmentList.get(pos).setData(x);
    }

    @OnClick(R.id.delete)
    public void deleteCurrentItem(){
        // Both branches ask the current page to delete itself; the list only changes when
        // deleteSuccess is called.
        if (fragmentList.size() <= 1) {
            fragmentList.get(pos).delete();
        } else {
            fragmentList.get(pos).delete();
        }
    }

    public void deleteSuccess() {
        // Closes when the last remaining page is removed.
        if (fragmentList.size() <= 1) {
            finish();
        } else {
            // Page and title are removed at the same index to keep the two lists aligned. Titles
            // are not renumbered, so deleting page 2 of 3 leaves 1 and 3.
            fragmentList.remove(pos);
            stringList.remove(pos);
            titleAdapter.notifyDataSetChanged();
            // After a removal the pager returns to the first page.
            mViewPager.setCurrentItem(0);
            if (fragmentList.size() <= 1) {
                mSmartTabLayout.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            } else {
                mSmartTabLayout.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                mSmartTabLayout.setViewPager(mViewPager);
            }
        }
    }

    public void onBackPressed() {
        // Nothing loaded yet (empty id or failed request): leave normally
        if (pos >= fragmentList.size()) {
            super.onBackPressed();
            return;
        }
        // A page that returns true from onBackPressed consumes the back press; a null entry also
        // means back does nothing.
        FPerSyncEdit fPerSyncEdito = fragmentList.get(pos);
        if (fPerSyncEdito != null) {
            if (!fPerSyncEdito.onBackPressed()) {
                super.onBackPressed();
            }
        }
    }
}
