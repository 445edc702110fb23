/*
 * Hosts a two-page pager with a tab strip above it, a back control that closes the screen and a
 * right control that opens a rules web page. onCreate inflates the layout, binds the four views,
 * then initView wires up the adapter, the tab strip and the listeners. currentPos is shared state:
 * the adapter's setPrimaryItem and the page listener write it, and setup reads it once at the end.
 * Selecting any page other than the first records a click event carrying the user's account and
 * company.
 */
package com.lorsano.mworking.model.chatter;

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
import com.lorsano.mworking.base.BaseFragment;
import com.lorsano.mworking.model.user.WebActivity;

import java.util.HashMap;

import library.widget.MyViewPager;
import library.widget.RippleView;
import library.widget.smartlayout.SmartTabLayout;

import mvp.model.bean.user.UserInfo;

public class ChatterHot extends BaseActivity {

  FragmentHot fragment1;
  FragmentChatterHot fragment2;

  @Bind(R.id.content_view_pager)
  MyViewPager mViewPager;

  @Bind(R.id.left_back_rp)
  RippleView leftBackRp;

  @Bind(R.id.title_tab_smart)
  SmartTabLayout mSmartTabLayout;

  @Bind(R.id.right_rp)
  RippleView rightDelRp;

  protected int currentPos = 0;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.base_category_double);
    // Binding has to happen before initView, which uses the bound fields; without it they would
    // still be null.
    ButterKnife.bind(this);
    initView();
  }

  private void initView() {
    mViewPager.setAdapter(new TitleAdapter(getSupportFragmentManager()));
    // Attached after the adapter is set, since the tab strip builds its tabs from the pager's
    // adapter.
    mSmartTabLayout.setViewPager(mViewPager);

    leftBackRp.setOnRippleCompleteListener(rippleView -> finish());

    rightDelRp.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
      @Override public void onComplete(RippleView rippleView) {

        startActivity(WebActivity.getIntent(mContext, getString(R.string.guize_shuoming),
            "http://app.example/webpc/view/chatter_rule.html"));
      }

    });

    // The listener is registered on the tab strip rather than on the pager; the strip passes the
    // pager's events on to it.
    mSmartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPos = position;
      }

      @Override public void onPageSelected(int position) {
        currentPos = position;

        if (position != 0) { // 活跃达人

          // Only page 1 reaches this point, since getCount is 2.
          HashMap<String, String> map = new HashMap<String, String>();
          map.put("uid", UserInfo.getUserInfo().getAccount());
          map.put("company", UserInfo.getUserInfo().getCompany());
          clicked("clickDaren", map);
        }
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });
    // currentPos is still its initial 0 here unless a pager callback has already changed it.
    mViewPager.setCurrentItem(currentPos);
  }

  class TitleAdapter extends FragmentPagerAdapter {
    public TitleAdapter(FragmentManager fm) {
      super(fm);
    }

    /**
     * Each call builds a new fragment and stores it in fragment1 or fragment2, so those fields
     * hold the most recently created instance. Any position above 1 falls back to the first page's
     * type.
     */
    @Override public Fragment getItem(int position) {
      BaseFragment f;
      switch (position) {
        case 0:
          fragment1 = new FragmentHot();
          f = fragment1;
          break;
        case 1:
          fragment2 = new FragmentChatterHot();
          f = fragment2;
          break;
        default:
          fragment1 = new FragmentHot();
          f = fragment1;
          break;
      }
      return f;
    }

    @Override public int getCount() {
      return 2;
    }

    /**
     * The pager calls this as the shown page changes, which keeps currentPos in step with the
     * visible page.
     */
    @Override public void setPrimaryItem(ViewGroup container, int position, Object object) {
      currentPos = position;
      super.setPrimaryItem(container, position, object);
    }

    @Override public CharSequence getPageTitle(int position) {
      String title;
      switch (position) {
        case 0:
          title = getString(R.string.title_hot);
          break;
        case 1:
          title = getString(R.string.title_huoyue);
          break;
        default:
          title = getString(R.string.title_hot);
      }
      return title;
    }
  }
}
