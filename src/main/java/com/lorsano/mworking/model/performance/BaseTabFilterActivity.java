/*
 * Base activity hosting a tabbed ViewPager of fragments with back, filter and add buttons.
 * onCreate binds views, wires the buttons, and lets the subclass fill mFragmentList in
 * initFragments. It then attaches the pager adapter and tab strip, and the page listener keeps pos
 * on the selected index. The filter button opens the current page's popup when that page is a
 * filter fragment, and the add button passes pos to onEditBtnClick.
 */
package com.lorsano.mworking.model.performance;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseActivity;
import com.lorsano.mworking.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import library.widget.RippleView;
import library.widget.smartlayout.SmartTabLayout;

public abstract class BaseTabFilterActivity extends BaseActivity {

  @Bind(R.id.left_back_rp)
  RippleView leftBackRp;
  @Bind(R.id.title_tab_smart)
  SmartTabLayout mSmartTabLayout;
  @Bind(R.id.right_filter_rp)
  protected RippleView filterBtn;
  @Bind(R.id.view_pager)
  protected ViewPager mViewPager;
  @Bind(R.id.add)
  protected ImageView editBtn;

  protected List<BaseFragment> mFragmentList;
  private BaseTabFilterPagerAdapter mPageAdapter;

  /**
   * Index of the selected page; it starts at 0 and onPageSelected keeps it current.
   */
  protected int pos = 0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_base_tab_filter_list);
    ButterKnife.bind(this);
    leftBackRp.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
      @Override
      public void onComplete(RippleView rippleView) {
        finish();
      }
    });

    filterBtn.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
      @Override
      public void onComplete(RippleView rippleView) {
        hideSoftKeyboard();
        // Requires initFragments to have added at least pos + 1 fragments; pages that are not
        // filter fragments ignore the button.
        BaseFragment baseFragment = mFragmentList.get(pos);
        if (baseFragment instanceof BaseFilterFragment) {
          // Skipping while a popup is showing prevents a second one from opening over it; the
          // popup is shown relative to mSmartTabLayout.
          if (!((BaseFilterFragment) baseFragment).isPopShow()) {
            ((BaseFilterFragment) baseFragment).showFilter().showPopupWindow(mSmartTabLayout);
          }
        }
      }
    });

    mFragmentList = new ArrayList<>();
    // initFragments must run before the adapter is attached, because getCount reads the list size
    // then.
    initFragments();

    mPageAdapter = new BaseTabFilterPagerAdapter(getSupportFragmentManager());
    mViewPager.setAdapter(mPageAdapter);
    mViewPager.setOffscreenPageLimit(8);
    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override public void onPageSelected(int position) {
        pos = position;
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });

    // Tab labels come from getPageTitle, which uses each fragment's toString.
    mSmartTabLayout.setViewPager(mViewPager);

    // This later call replaces the 8 set above, so up to ten pages on either side of the current
    // one stay created.
    mViewPager.setOffscreenPageLimit(10);
  }

  @OnClick(R.id.add)
  void add() {
    onEditBtnClick(pos);
  }

  public abstract void initFragments();

  public abstract void onEditBtnClick(int cPosition);


  public class BaseTabFilterPagerAdapter extends FragmentPagerAdapter {

    public BaseTabFilterPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      return mFragmentList.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      // The fragment manager may hand back a restored instance; keep the list pointing at it.
      BaseFragment fragment = (BaseFragment) super.instantiateItem(container, position);
      // Without this, the filter click's mFragmentList.get(pos) could reach a fragment instance
      // the pager is not displaying.
      mFragmentList.set(position, fragment);
      return fragment;
    }

    @Override
    public int getCount() {
      return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
      // BaseListFragment's toString returns fragmentName, so a list page created without a name
      // gets a null title.
      return mFragmentList.get(position).toString();
    }
  }
}
