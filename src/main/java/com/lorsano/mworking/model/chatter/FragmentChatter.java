/*
 * Hosts a two-page pager, a chatter list and a topics page, under a tab strip, plus two action-bar
 * buttons. The hot-list button opens the hot screen and resets the left icon. The edit button
 * first checks the user's posting flag, then offers a dialog that launches one of two submit
 * screens with request code 5. The shared field position tracks the page on screen and chooses
 * which child page onActivityResult refreshes. On each view creation, initHotPre compares the
 * latest hot list with the stored one to highlight the left icon.
 */
package com.lorsano.mworking.model.chatter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseFragment;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.main.MainTabs;

import java.util.HashMap;
import java.util.List;

import library.util.DimenUtil;
import library.widget.MyViewPager;
import library.widget.RippleView;
import library.widget.smartlayout.SmartTabLayout;

import mvp.model.bean.chatter.Chatter;
import mvp.model.bean.user.UserDetail;
import mvp.model.bean.user.UserInfo;
import mvp.model.database.DaDian;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.chatter.HotListU;
import mvp.usecase.domain.main.UserDetailU;

public class FragmentChatter extends BaseFragment {
    MainTabs mainTabs;
    View view = null;
    /**
     * Written by the pager listeners and by setPrimaryItem; it survives view recreation, so
     * onCreateView and onActivityResult can read it.
     */
    public int position;
    @Bind(R.id.root1) RippleView mIvButtonHotList;
    @Bind(R.id.root2) RippleView mIvButtonChatterEdit;
    @Bind(R.id.iv_actionbar_left) ImageView ivLeft;
    @Bind(R.id.view_pager) MyViewPager mViewPager;
    @Bind(R.id.title_tab_smart) SmartTabLayout mSmartTabLayout;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException unless the host activity is a MainTabs.
        mainTabs = (MainTabs) activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.ui_chatter3, container, false);
        // Binding must come before the listener setup below, which dereferences the bound views.
        ButterKnife.bind(this, view);
        mIvButtonHotList.setOnRippleCompleteListener(rippleView -> {
            HashMap<String, String> map = new HashMap<>();
            map.put("uid", UserInfo.getUserInfo().getAccount());
            map.put("company", UserInfo.getUserInfo().getCompany());
            clicked("clickRemen", map);
            DaDian.daDian("00010023");
            // Switches the left icon back to its plain variant, undoing the highlight that
            // initHotPre sets when the hot list changed.
            ivLeft.setImageResource(R.drawable.icon_hot_black);
            getActivity().startActivity(new Intent(getActivity(), ChatterHot.class));
        });
        mIvButtonChatterEdit.setOnRippleCompleteListener(rippleView -> {

            UserDetailU mUserDU = new UserDetailU(UserInfo.getUserInfo().getUid());
            mUserDU.execute(new BaseSubscriber<UserDetail>(mContext) {
                @Override
                public void onResponseSuccess(UserDetail data) {
                    // A flag value of 1 blocks posting: only a toast appears and no dialog opens.
                    if (data.getSwt_gag() == 1) {
                        FragmentChatter.this.showToast("您没有发布同事圈的权限", 1);
                    } else {

                        final Dialog dialog = new Dialog(mContext, R.style.dialog_white_style);
                        View view = LayoutInflater.from(mContext).inflate(R.layout.d_chatter_submit, null);
                        final TextView content = (TextView) view.findViewById(R.id.content);
                        final TextView topic = (TextView) view.findViewById(R.id.topic);

                        content.setOnClickListener(v -> {
                            dialog.dismiss();
                            DaDian.daDian("00010024");
                            Intent intent = ChatterSubmit.getIntent(mContext, null, true);
                            // Both dialog choices use request code 5; onActivityResult checks only
                            // the result code, never the request code.
                            startActivityForResult(intent, 5);
                            getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                        });
                        topic.setOnClickListener(v -> {
                            dialog.dismiss();
                            DaDian.daDian("00010025");
                            Intent intent = TopicSubmit.getIntent(mContext);
                            startActivityForResult(intent, 5);
                            getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                        });

                        // The width is 80% of the screen width truncated to int, e.g. 1080 px
                        // gives 864 px; mContext must be an Activity for the cast to succeed.
                        dialog.setContentView(view, new ViewGroup.LayoutParams((int) (DimenUtil.getWidthInPx((Activity) mContext) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
                        dialog.show();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
        });
        // With only two pages, a limit of 3 keeps both pages alive while the user switches between
        // them.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(new TitleAdapter(getFragmentManager()));
        mSmartTabLayout.setViewPager(mViewPager);
        mSmartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {
                position = pos;
            }

            @Override
            public void onPageSelected(int pos) {
                position = pos;
                // Any index other than 1, including 0, ends in the empty case; only the topics
                // page records a click event.
                switch (position) {
                    default:
                    case 0:
                        break;

                    case 1:
                        HashMap<String, String> map = new HashMap<>();
                        map.put("uid", UserInfo.getUserInfo().getAccount());
                        map.put("company", UserInfo.getUserInfo().getCompany());
                        map.put("type", "话题");
                        clicked("clickChatterTopic", map);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Restores the page shown before the view was last destroyed, since position outlives the
        // view.
        mViewPager.setCurrentItem(position);
        initHotPre();
        return view;
    }

    private void initHotPre() {
        HotListU mHotListUseCase = new HotListU(UserInfo.getUserInfo().getUid());
        mHotListUseCase.execute(new BaseSubscriber<List<Chatter>>(mContext) {
            @Override
            public void onResponseSuccess(List<Chatter> data) {
                // The previous snapshot is read before it is overwritten below, so the two can be
                // compared.
                String s = SPHelper.getHotList();

                StringBuffer result = new StringBuffer();
                for (Chatter chatter : data) {
                    // The snapshot is the qids joined with no separator, in the order returned;
                    // e.g. qids 7 and 9 give "79".
                    result.append(chatter.getQid());
                }
                SPHelper.setHotList(result.toString());

                // The null check covers a response that arrives after onDestroyView has unbound
                // ivLeft.
                if (!s.equals(result.toString()) && ivLeft != null) {
                    ivLeft.setImageResource(R.drawable.icon_hot);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, which is why later callbacks and onActivityResult
        // check them for null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK leave both pages untouched.
        if (resultCode == Activity.RESULT_OK) {
            // Re-binds when the views were unbound but the root view still exists, so mViewPager
            // is usable below.
            if (mViewPager == null && view != null) ButterKnife.bind(this, view);
            if (position == 1) {

                // instantiateItem returns the fragment the adapter already holds for this index,
                // or builds one through getItem; the cast relies on index 1 mapping to
                // FragmentTopic.
                FragmentTopic fTopic = (FragmentTopic) mViewPager.getAdapter().instantiateItem(mViewPager, position);
                if (fTopic != null) {
                    fTopic.refresh();
                }

            } else {
                // Exceptions here, such as a failed cast, are only printed, and the result is
                // dropped.
                try {
                    FragmentChatterList fChatterL = (FragmentChatterList) mViewPager.getAdapter().instantiateItem(mViewPager, position);

                        // With result data, the list page handles the result itself; without data,
                        // it just reloads.
                        if (data != null) {
                            if (fChatterL != null) {
                                fChatterL.onActivityResult(requestCode, resultCode, data);
                            }
                        } else {
                            if (fChatterL == null && view != null)
                                ButterKnife.bind(this, view);
                            if (fChatterL != null) {
                                fChatterL.startRefreshing();
                            }
                        }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Supplies the two pages: index 0 and any out-of-range index give a chatter list, and index 1
     * gives the topics page.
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
                    fragment = FragmentChatterList.getFragment("", "");
                    break;
                case 1:
                    fragment = new FragmentTopic();
                    break;
                default:
                    fragment = FragmentChatterList.getFragment("", "");
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;

        }

        @Override
        public void setPrimaryItem(ViewGroup container, int pos, Object object) {
            // Keeps position equal to the page the pager reports as current, including on the
            // first layout before any page-change event.
            position = pos;
            super.setPrimaryItem(container, position, object);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            String string;
            switch (position) {
                case 0:
                    // Titles follow the same index mapping as getItem, with the all-posts title as
                    // the fallback.
                    string = getString(R.string.all);
                    break;

                case 1:
                    string = getString(R.string.ab_topic);
                    break;
                default:
                    string = getString(R.string.all);
            }
            return string;

        }
    }


}
