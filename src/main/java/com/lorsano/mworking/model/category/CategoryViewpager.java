/*
 * Abstract category screen that shows a subclass's FragmentPagerAdapter pages in a pager with a
 * tab strip above it, plus left and right title slots. onCreate inflates the layout, binds the
 * views, installs the adapter and tab strip, registers a selection listener and then opens page 0.
 * Selecting page 0, 1 or 2 runs a hook, moves the pager and runs a second hook; subclasses
 * override these hooks. currentPos is updated from scroll callbacks, not from selection.
 */
package com.lorsano.mworking.model.category;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnPageChange;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseActivity;
import com.lorsano.mworking.base.BaseBackActionBarActivity;

import library.widget.MyViewPager;
import library.widget.smartlayout.SmartTabLayout;

/**
 * 类别界面ViewPager
 */
public abstract class CategoryViewpager extends BaseActivity {

    @Bind(R.id.content_view_pager)
    protected MyViewPager mContentViewPager;

    @Bind(R.id.fragment_images_tab_smart)
    protected SmartTabLayout mSmartTabLayout;

    protected FragmentPagerAdapter mFragmentAdapter;

    @Bind(R.id.zhanwei)
    protected View zhanwei;

    @Bind(R.id.root1)
    protected LinearLayout mIvButtonHotList;
    @Bind(R.id.root2)
    protected LinearLayout mIvButtonChatterEdit;

    /**
     * Holds the position last reported by onPageScrolled and starts at 0.
     */
    protected int currentPos = 0;

    public MyViewPager getmContentViewPager() {
        return mContentViewPager;
    }

    // title
    public void setRightImage2(int id, View.OnClickListener onClickListener) {
        addTitleRightView2(CategoryViewpager.getDefaultImageView(mContext, id), onClickListener);
    }

    /**
     * Unlike addTitleRightView2, this keeps existing children, so repeated calls stack views in
     * the right slot. The click listener goes on the slot, not on the added view.
     */
    public void addTitleRightView(@NonNull View view, @NonNull View.OnClickListener onClickListener) {
        mIvButtonChatterEdit.addView(view);
        mIvButtonChatterEdit.setOnClickListener(onClickListener);
    }

    public void setRightText2(int id, View.OnClickListener onClickListener) {
        addTitleRightView2(getDefaultTextViewColor(mContext, id, mContext.getResources().getColor(R.color.glb_blue)), onClickListener);
    }

    public static ImageView getDefaultImageView(Context context, int id) {
        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(context.getResources().getDimensionPixelSize(R.dimen.width_title_bar),
                context.getResources().getDimensionPixelSize(R.dimen.height_title_bar));
        params.gravity = Gravity.CENTER;
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageResource(id);
        return imageView;
    }

    /**
     * Clears the slot first so it holds only view, and returns view so callers can adjust it
     * afterwards.
     */
    public View addTitleRightView2(@NonNull View view, @NonNull View.OnClickListener onClickListener) {
        mIvButtonChatterEdit.removeAllViews();
        mIvButtonChatterEdit.addView(view);
        mIvButtonChatterEdit.setOnClickListener(onClickListener);
        return view;
    }

    public int getCurrentPos() {
        return currentPos;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because binding looks the views up in
        // this layout and fails on any required one it cannot find.
        setContentView(R.layout.base_category_double2);
        ButterKnife.bind(this);

        // initView needs the bound views and calls getFragmentPagerAdapter. setPage0 then runs the
        // page 0 hooks once on start.
        initView();
        initListener();
        setPage0();
    }

    protected abstract FragmentPagerAdapter getFragmentPagerAdapter();

    protected void initPagesTitle(String title0, String title1) {
    }

    protected void initPagesTitle(String title1, String title2, String title3) {
    }

    private void initView() {
        this.mFragmentAdapter = getFragmentPagerAdapter();
        mContentViewPager.setAdapter(mFragmentAdapter);
        mContentViewPager.setCurrentItem(0);
        // With a limit of 3 the pager keeps up to three pages on each side of the current one, so
        // in a three page screen no page is torn down when switching.
        mContentViewPager.setOffscreenPageLimit(3);
        mSmartTabLayout.setViewPager(mContentViewPager);
        // Until addTitleLeftView2 replaces this listener, the left slot closes the activity.
        mIvButtonHotList.setOnClickListener(view -> finish());
    }

    public void initAcb() {

    }

    public void initListener() {
        // The listener is set on the tab strip. Selecting index 0, 1 or 2 reruns the matching
        // setPage method, and any other index is ignored.
        mSmartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                switch (i) {
                    case 0:
                        setPage0();
                        break;
                    case 1:
                        setPage1();
                        break;
                    case 2:
                        setPage2();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /*------------------------------------------------------------------*/
    // hook
    // 设置页0触发动作
    public void setPage0() {
        // setCurrentItem to the page already shown raises no new selection, so calling this from
        // the selection listener does not loop.
        setLeft();
        mContentViewPager.setCurrentItem(0);
        set0();
    }

    /**
     * Empty hooks for subclasses. set0, set1 and set2 run after the pager moves, and setLeft,
     * setRight and setLast run before it.
     */
    public void set0() {

    }

    // 设置页1触发动作
    public void set1() {

    }

    public void set2() {

    }

    public void setLeft() {

    }

    public void setRight() {

    }

    public void setLast() {

    }

    // 设置页1触发动作
    public void setPage1() {
        setRight();
        mContentViewPager.setCurrentItem(1);
        set1();
    }

    public void setPage2() {
        setLast();
        mContentViewPager.setCurrentItem(2);
        set2();
    }

    public void refresh() {

    }

    /**
     * Uses the same mapping as the selection listener. Positions outside 0 to 2 are ignored.
     */
    protected void setPos(int pos) {
        switch (pos) {
            case 0:
                setPage0();
                break;
            case 1:
                setPage1();
                break;
            case 2:
                setPage2();
                break;
        }
    }

    /**
     * position is the first page shown. While dragging from page 1 toward page 2 it stays 1 until
     * page 2 fully settles.
     */
    @OnPageChange(callback = OnPageChange.Callback.PAGE_SCROLLED, value = R.id.content_view_pager)
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPos = position;
    }


    public void clickLeft() {
        // This flag is static and shared by all activities. It is raised before onBackPressed so
        // the back handling can read it, and it is cleared once that handling returns.
        BaseBackActionBarActivity.clickLeft = true;
        onBackPressed();
        BaseBackActionBarActivity.clickLeft = false;
    }

    // title
    public void setLeftImage(int id, View.OnClickListener onClickListener) {
        addTitleLeftView2(CategoryViewpager.getDefaultImageView(mContext, id), onClickListener);
    }


    /**
     * Replaces the left slot's content and its click action, including the finish action set in
     * initView.
     */
    public void addTitleLeftView2(@NonNull View view, @NonNull View.OnClickListener onClickListener) {
        mIvButtonHotList.removeAllViews();
        mIvButtonHotList.setOnClickListener(null);
        mIvButtonHotList.addView(view);
        mIvButtonHotList.setOnClickListener(onClickListener);
    }
    public void setActionbarTitleColor2(String title, int default0) {
        mSmartTabLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the tab strip again after setActionbarTitleColor2 has hidden it.
     */
    public void setActionbarTitleColor22() {
        mSmartTabLayout.setVisibility(View.VISIBLE);
    }

    public void setLeftText(int id, View.OnClickListener onClickListener) {
        addTitleLeftView2(getDefaultTextViewColor(mContext, id, mContext.getResources().getColor(R.color.color_text_black)), onClickListener);
    }

    /**
     * Builds a single line, 14sp, centered label that fills its slot. Left padding adds 10 px and
     * right padding subtracts 5 px, so if offset_small is 8 px the padding is 18, 8, 3, 8.
     */
    protected static View getDefaultTextViewColor(Context context, int id, int color) {
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        textView.setLayoutParams(params);
        textView.setTextColor(color);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = context.getResources().getDimensionPixelOffset(R.dimen.offset_small);
        int padding2 = context.getResources().getDimensionPixelOffset(R.dimen.offset_small);
        textView.setPadding(padding + 10, padding2, padding - 5, padding2);
        textView.setText(id);
        return textView;
    }
}
