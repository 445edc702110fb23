/*
 * Shows a two-column grid of micro-class items under a banner carousel header, with
 * pull-to-refresh and paged loading through GetMClassListU. onCreateView binds the views and runs
 * initData, which sets up the list, builds the banner header and issues the first refresh. refresh
 * resets to page 1 and replaces both the banners and the list from the response. loadMore
 * increments the shared page counter and appends, undoing the increment on error. Banner selection
 * drives setIndicator, which highlights the matching radio button in the row that updateIndicator
 * builds.
 */
package com.lorsano.mworking.model.microclass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseFragment;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.main.BannerWeiKeAdapter;
import com.lorsano.mworking.model.microclass.adapter.MicroClassAdapter;
import com.lorsano.mworking.model.user.WebActivity;
import com.lorsano.mworking.widget.GridDecoration;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import library.util.DimenUtil;
import library.widget.BannerGallery;

import mvp.model.bean.category.WeikeBanner;
import mvp.model.bean.category.WeikeLstWrapper;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.category.GetMClassListU;

public class FragmentGuangChang extends BaseFragment {
  /**
   * Header inflated in initData and added above the list; it holds the banner gallery, the
   * indicator row and their container.
   */
  View headView;
  @Bind(R.id.micro_class_rv)
  XRecyclerView microClassRv;
  private MicroClassAdapter mAdapter;
  private BannerWeiKeAdapter mBannerA;
  private GetMClassListU mChatterListU;
  BannerGallery mBannerGallery;
  RadioGroup mBannerIndicator;
  View mBannerContainer;
  private List<RadioButton> mIndicatorRadioButtonList;

  /**
   * Number of the last page requested; refresh resets it to 1, and loadMore raises it before the
   * request and lowers it again on error.
   */
  int page = 1;

  @Override
  public void onResume() {
    super.onResume();
    // mBannerGallery is assigned in initData during onCreateView, which has to have run before
    // resume and pause are forwarded to it.
    mBannerGallery.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
    mBannerGallery.onPause();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View view = inflater.inflate(R.layout.ui_wk_guangchang, container, false);
    ButterKnife.bind(this, view);
    initData();
    return view;
  }

  /**
   * Banner data is read only here, so banners change on pull-to-refresh and never on loadMore.
   */
  public void refresh() {
    page = 1;
    if (mChatterListU != null) {
      mChatterListU.setPage_no(1);
      mChatterListU.execute(new BaseSubscriber<WeikeLstWrapper>(mContext) {
        @Override
        public void onResponseSuccess(WeikeLstWrapper data) {
          setBannerData(data.getResult().getBanner());
          mAdapter.setList(data.getResult().getData());
          if (data.getResult().getData().size() <= 0) {
          }
        }

        @Override
        public void onCompleted() {
          super.onCompleted();
          // microClassRv is null once the binder's unbind has cleared it, so a late response must
          // not touch it.
          if (microClassRv != null) {
            microClassRv.refreshComplete();
          }
        }
      });
    }
  }

  private void loadMore() {
    // Raised before the request so setPage_no asks for the next page, e.g. 1 becomes 2.
    page++;
    if (mChatterListU != null) {
      mChatterListU.setPage_no(page);
      mChatterListU.execute(new BaseSubscriber<WeikeLstWrapper>(mContext) {
        @Override
        public void onResponseSuccess(WeikeLstWrapper data) {
          mAdapter.addList(data.getResult().getData());
          if (mAdapter.getItemCount() <= 0) {
          }
        }

        @Override
        public void onCompleted() {
          super.onCompleted();
          if (microClassRv != null) {
            microClassRv.loadMoreComplete();
          }
        }

        @Override
        public void onError(Throwable e) {
          super.onError(e);
          // Undoes the increment so the next load-more retries the same page; e.g. a failure on
          // page 3 leaves page at 2.
          page--;
        }
      });
    }
  }

  private void initData() {
    mAdapter = new MicroClassAdapter(mContext);
    microClassRv.setLayoutManager(new GridLayoutManager(mContext, 2));
    microClassRv.setPullRefreshEnabled(true);
    microClassRv.setLoadingMoreEnabled(true);
    microClassRv.setLoadingListener(new XRecyclerView.LoadingListener() {
      @Override
      public void onRefresh() {
        refresh();
      }

      @Override
      public void onLoadMore() {
        loadMore();
      }
    });
    microClassRv.addItemDecoration(new GridDecoration(mContext));
    microClassRv.setAdapter(mAdapter);
    mAdapter.setClickListener(v -> {
      // The clicked view's tag is expected to hold an Integer position, which selects the item
      // whose mcid is passed as the "ID" extra.
      int pos = (int) v.getTag();
      startActivity(new Intent(mContext, MicroClassDetailsActivity.class).putExtra("ID",
          mAdapter.getItem(pos).getMcid()));
    });

    headView = LayoutInflater.from(mContext).inflate(R.layout.h_banner_wk, null);
    mBannerIndicator = (RadioGroup) headView.findViewById(R.id.banner_indicator);
    mBannerGallery = (BannerGallery) headView.findViewById(R.id.banner_gallery);
    mBannerContainer = headView.findViewById(R.id.banner_container);
    // Banner height is screen width * 340 / 720, a fixed 720:340 ratio; e.g. 1080 px wide gives
    // 1080 * 340 / 720 = 510 px. Multiplying before dividing keeps integer division from cutting
    // the ratio to zero.
    mBannerContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams
        .MATCH_PARENT, DimenUtil.getWidthInPx((Activity) mContext) * 340 / 720));
    mBannerA = new BannerWeiKeAdapter(mContext);
    mBannerGallery.setOnItemClickListener((parent, view2, position, id) -> {
      // Type 0 opens the details screen for the banner's mcid, type 1 opens a web page built from
      // the current user's uid and the banner's mcid, and any other type does nothing.
      WeikeBanner mainBanner = (WeikeBanner) parent.getAdapter().getItem(position);
      if (mainBanner != null) {
        int type = mainBanner.getType();
        if (type == 0) {
          startActivity(new Intent(mContext, MicroClassDetailsActivity.class).putExtra("ID",
              mainBanner.getMcid()));
        } else if (type == 1) {
          String s = "http://app.example/webapp/#/eventspage/" + SPHelper.getUserInfo().getUid() + "/" +
              mainBanner.getMcid() + "?sys=android";
          Intent intent = WebActivity.getIntentBanner(mContext, s,
              SPHelper.getLogoUrl(), mainBanner.getName(), mainBanner.getTag());
          mContext.startActivity(intent);
        }
      }
    });

    mBannerGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int selIndex, long id) {
        setIndicator(selIndex);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });
    microClassRv.addHeaderView(headView);

    // Created before the first refresh, because refresh does nothing while mChatterListU is null.
    mChatterListU = new GetMClassListU();
    refresh();
  }

  /**
   * The indicator row and the adapter's list are rebuilt first, then the adapter is attached again
   * so the gallery shows the new list.
   */
  public void setBannerData(List<WeikeBanner> bannerList) {
    updateIndicator(bannerList);
    updateBanner(bannerList);
    mBannerGallery.setAdapter(mBannerA);
  }

  /**
   * The gallery index is taken modulo the button count, so larger indices wrap around; e.g. index
   * 7 with 3 buttons checks button 1 with a white background and sets buttons 0 and 2 unchecked
   * and grey.
   */
  public void setIndicator(int index) {
    // With no buttons, e.g. after an empty banner list, nothing happens, which also avoids a
    // modulo by zero.
    if (mBannerIndicator.getChildCount() > 0) {
      int i = index % mBannerIndicator.getChildCount();
      if (mIndicatorRadioButtonList != null && i < mIndicatorRadioButtonList.size()) {
        mIndicatorRadioButtonList.get(i).setChecked(true);
        mIndicatorRadioButtonList.get(i).setBackgroundResource(R.drawable.circle_white);
        for (int j = 0; j < mIndicatorRadioButtonList.size(); j++) {
          if (j != (index % mBannerIndicator.getChildCount())) {
            mIndicatorRadioButtonList.get(j).setChecked(false);
            mIndicatorRadioButtonList.get(j).setBackgroundResource(R.drawable.circle_grey);
          }
        }
      }
    }
  }

  public void updateBanner(List<WeikeBanner> bList) {
    mBannerA.setList(bList);
    mBannerGallery.setFocusable(true);
  }

  public void updateIndicator(List<WeikeBanner> bannerList) {
    // Old buttons are removed on every call; for a null or empty list the row stays empty and the
    // old mIndicatorRadioButtonList is kept, but setIndicator then stops at a child count of 0.
    mBannerIndicator.removeAllViews();
    if (bannerList != null && bannerList.size() > 0) {
      int size = (int) getResources().getDimensionPixelSize(R.dimen.icon_size_main_grid_rb);
      mIndicatorRadioButtonList = new ArrayList<RadioButton>();
      for (int i = 0; i < bannerList.size(); i++) {
        RadioButton radioButton = new RadioButton(mContext);
        // Button ids are the banner indexes 0 to n-1.
        radioButton.setId(i);
        RadioGroup.LayoutParams localLayoutParams =
            new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, size);
        // Each button is size pixels tall with half of size as margin on both sides, so
        // neighbouring buttons sit one size apart.
        localLayoutParams.setMargins(size / 2, 0, size / 2, 0);
        radioButton.setLayoutParams(localLayoutParams);
        // A transparent button drawable hides the radio circle, so only the background drawable
        // shows.
        radioButton.setButtonDrawable(android.R.color.transparent);
        radioButton.setBackgroundResource(R.drawable.guide_circle3);
        mIndicatorRadioButtonList.add(radioButton);
        mBannerIndicator.addView(radioButton);
      }
    }
  }
}
