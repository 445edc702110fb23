/*
 * Shows a user's micro-class profile header with like, reward and share counts above two swipeable
 * pages of micro-class lists. onCreate inflates and binds the layout and creates the two page
 * fragments; initData then requests the first page of data, which fills the header on success. It
 * also connects the pager, tab strip and page listener. currentTab and the fragments list are
 * shared by the activity, the page listener and the adapter. They keep the ScrollableLayout's
 * helper pointed at the fragment of the visible page, so the header scrolls with that page's list.
 * Tapping a count row opens MicroClassMeActivity with pos 0, 1 or 2.
 */
package com.lorsano.mworking.model.microclass;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.microclass.fragment.MicroClassMyClassLikedFragment;
import com.lorsano.mworking.model.microclass.fragment.MicroClassMyClassPublishFragment;
import com.lorsano.mworking.model.microclass.fragment.MicroClassScrollAbleFragment;
import com.lorsano.mworking.model.microclass.help.IsCoverView;
import com.lorsano.mworking.widget.scrollablelayoutlib.ScrollableHelper;
import com.lorsano.mworking.widget.scrollablelayoutlib.ScrollableLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import library.util.UriUtil;
import library.widget.smartlayout.SmartTabLayout;

import mvp.model.bean.category.MicroClassUserBean;
import mvp.model.bean.category.WeikeMe;
import mvp.model.bean.category.WeikeMeResultInfo;
import mvp.usecase.domain.category.GetMyMClassListU1;

public class MicroClassMyClassActivity extends BaseBackActionBar {


    @Bind(R.id.user_icon_sdv)
    SimpleDraweeView userIconSdv;
    @Bind(R.id.user_name_tv)
    TextView userNameTv;
    @Bind(R.id.user_department_tv)
    TextView userDepartmentTv;
    @Bind(R.id.user_department_division)
    View userDepartmentDivision;
    @Bind(R.id.user_role_tv)
    TextView userRoleTv;
    @Bind(R.id.like_iv)
    ImageView likeIv;
    @Bind(R.id.like_tv)
    TextView likeTv;
    @Bind(R.id.like_ll)
    LinearLayout likeLl;
    @Bind(R.id.reward_iv)
    ImageView rewardIv;
    @Bind(R.id.reward_tv)
    TextView rewardTv;
    @Bind(R.id.reward_ll)
    LinearLayout rewardLl;
    @Bind(R.id.forward_iv)
    ImageView forwardIv;
    @Bind(R.id.forward_tv)
    TextView forwardTv;
    @Bind(R.id.forward_ll)
    LinearLayout forwardLl;
    /**
     * Index of the visible page, 0 for published and 1 for liked; it is written by the page
     * listener and by setPrimaryItem.
     */
    private int currentTab = 0;
    @Bind(R.id.title_tab_smart)
    SmartTabLayout mSmartTabLayout;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.scrollableLayout)
    public ScrollableLayout mScrollLayout;
    @Bind(R.id.is_cover_view)
    public IsCoverView isCoverView;
    /**
     * Index 0 holds the published page and index 1 the liked page. The adapter overwrites each
     * entry with the instance the fragment manager actually attaches, which can differ from the
     * ones created in onCreate.
     */
    private List<MicroClassScrollAbleFragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_micro_class_my_class);
        // Binding must follow setContentView because the views are looked up in the layout that
        // call inflates.
        ButterKnife.bind(this);
        setSwipeBackEnable(false);
        setActionbarTitle(R.string.micro_class_my_class);
        // The order of these adds fixes the page indices, and getPageTitle relies on the same
        // order.
        fragments.add(new MicroClassMyClassPublishFragment());
        fragments.add(new MicroClassMyClassLikedFragment());
        // Called after the adds because initData reads fragments.get(0) and fragments.get(1).
        initData();
    }

    private void initData() {
        GetMyMClassListU1 usercase = new GetMyMClassListU1();
        // Only page 1 is requested; the header reads just the user and info parts of the result.
        usercase.setPage_no(1);
        usercase.execute(new BaseSubscriber<WeikeMe>(mContext) {
            @Override
            public void onResponseSuccess(WeikeMe data) {
                //显示用户信息
                MicroClassUserBean user = data.getResult().getUser();
                WeikeMeResultInfo info = data.getResult().getInfo();
                // The head value is turned into a URI by UriUtil.getHttpUri before the drawee view
                // loads it.
                userIconSdv.setImageURI(UriUtil.getHttpUri(user.getHead()));
                userNameTv.setText(user.getName());
                userDepartmentTv.setText(user.getDpt());
                // The separator shows only when both texts are present; for example, department
                // "Sales" with an empty role hides it, so no dangling divider remains.
                if(!TextUtils.isEmpty(user.getDpt())&&!TextUtils.isEmpty(user.getRole())){
                    userDepartmentDivision.setVisibility(View.VISIBLE);
                }else{
                    userDepartmentDivision.setVisibility(View.GONE);
                }
                userRoleTv.setText(user.getRole());
                // Each count is converted with String.valueOf, because passing a bare int to
                // setText would be read as a resource id.
                likeTv.setText(String.valueOf(info.getMy_praised()));
                rewardTv.setText(String.valueOf(info.getMy_credited()));
                forwardTv.setText(String.valueOf(info.getMy_share()));
            }
        });
        mViewPager.setAdapter(new TitleAdapter(getSupportFragmentManager()));
        // currentTab is still 0 here, so the published fragment becomes the scroll container until
        // instantiateItem swaps in the attached instance.
        mScrollLayout.getHelper().setCurrentScrollableContainer(currentTab == 0 ? fragments.get(0) : fragments.get(1));
        // The tab strip is attached after the adapter is set, since its tabs take their titles
        // from the adapter.
        mSmartTabLayout.setViewPager(mViewPager);
        mSmartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // While dragging, position is the leftmost visible page, so currentTab can briefly
                // hold the neighbouring index before a page is selected.
                currentTab = position;
            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                // Switching the container on selection makes header collapse and expand follow the
                // list that is now on screen.
                if (currentTab == 1) {
                    mScrollLayout.getHelper().setCurrentScrollableContainer(fragments.get(1));
                } else {
                    mScrollLayout.getHelper().setCurrentScrollableContainer(fragments.get(0));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setCurrentItem(currentTab);
    }



    /**
     * Serves the two fixed pages from the shared fragments list and keeps that list and currentTab
     * in step with what the pager shows.
     */
    class TitleAdapter extends FragmentPagerAdapter {

        public TitleAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The default branch cannot be reached while getCount returns 2; it maps any other
            // position to the published page.
            Fragment fragment;
            switch (position) {
                case 0:
                    fragment = fragments.get(0);
                    break;
                case 1:
                    fragment = fragments.get(1);
                    break;
                default:
                    fragment = fragments.get(0);
                    break;
            }
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns the fragment the manager already holds for this position, for example
            // after recreation, and otherwise the one from getItem.
            Object item = super.instantiateItem(container, position);
            // Storing the attached instance keeps later setCurrentScrollableContainer calls
            // pointing at a fragment that is really on screen.
            fragments.set(position, (MicroClassScrollAbleFragment) item);
            // Off-screen neighbours are instantiated too; only the page currently shown may take
            // over the scroll container.
            if (position == mViewPager.getCurrentItem()) {
                mScrollLayout.getHelper().setCurrentScrollableContainer(fragments.get(position));
            }
            return item;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // The pager calls this with the shown page on every update, which keeps currentTab in
            // sync even without a scroll event.
            currentTab = position;
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String string;
            switch (position) {
                case 0:
                    string = getString(R.string.micro_class_i_published);
                    break;
                case 1:
                    string = getString(R.string.micro_class_i_liked);
                    break;
                default:
                    string = getString(R.string.micro_class_i_published);
                    break;
            }
            return string;
        }
    }

    /**
     * Shared handler for the three count rows; pos 0, 1 and 2 are sent for the like, reward and
     * forward rows.
     */
    @OnClick({R.id.like_ll, R.id.reward_ll, R.id.forward_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.like_ll:
                startActivity(new Intent(mContext, MicroClassMeActivity.class).putExtra("pos", 0));
                break;
            case R.id.reward_ll:
                startActivity(new Intent(mContext, MicroClassMeActivity.class).putExtra("pos", 1));
                break;
            case R.id.forward_ll:
                startActivity(new Intent(mContext, MicroClassMeActivity.class).putExtra("pos", 2));
                break;
        }
    }
}
