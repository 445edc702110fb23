/*
 * Shows a pull-to-refresh list of Category items and a two-level classification menu for one
 * numeric category type, acting as the view of a presenter chosen by that type. newInstance stores
 * the type in the arguments, onCreate reads it into CType, and onCreateView binds views, builds
 * the presenter, sets up both menus and the list, marks the presenter as hot and attaches this
 * fragment. After that the presenter drives the screen through the VCategoryList callbacks, while
 * pulls, load-more, item taps and menu taps are passed back to it. The list adapter lives in a
 * field and is created lazily in initListView or setData.
 */
package com.lorsano.mworking.model.category;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;
import butterknife.OnTouch;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseFragment;
import com.lorsano.mworking.receiver.CategoryAdapterFactory;
import com.lorsano.mworking.view.VCategoryList;

import java.util.List;

import library.widget.NoneResultView;
import library.widget.refreshview.core.PtrClassicFrameLayout;
import library.widget.refreshview.core.PtrDefaultHandler2;
import library.widget.refreshview.core.PtrFrameLayout;

import mvp.model.bean.category.Category;
import mvp.model.bean.category.Classification;
import mvp.model.database.DaDian;

public class FragmentListHotBase extends BaseFragment implements VCategoryList {

    /**
     * Argument key shared by newInstance, which writes it, and onCreate, which reads it.
     */
    private static final String CATEGORY_TYPE = "categoryType";
    private ClassificationAdapter mMainClassificationA = null;
    private ClassificationAdapter mMoreClassificationA = null;
    @Bind(R.id.none_result_view)
    NoneResultView mNoneResultView;
    @Bind(R.id.content_list_view)
    RecyclerView mContentListView;
    @Bind(R.id.bg)
    View bg;
    /**
     * Set in onAttach and kept for the fragment's lifetime.
     */
    Activity activity;
    @Bind(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @Bind(R.id.classification_main_list)
    ListView mClassificationMainList;
    @Bind(R.id.classification_more_list)
    ListView mClassificationMoreList;
    @Bind(R.id.classification_container)
    FrameLayout mClassificationContainer;

    TextView tvTitle;

    /**
     * Null until initPresenter runs; several methods below guard against that, others assume it is
     * set.
     */
    PresenterCategoryList mPresenter;


    public  PresenterCategoryList getmPresenter(){
        return  mPresenter;
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    public void setBackGround() {
        bg.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * Toggles the classification menu through the presenter; before onCreateView has built a
     * presenter it does nothing.
     */
    public void displayMenu(){
        if(mPresenter != null)
            mPresenter.onClassificationStatusChanged();
    }

    /**
     * Maps CType to a presenter: 0 notices, 1 and 4 training, 2 exams, 3 and 6 the plain category
     * presenter, 7 surveys. Each presenter also receives the type.
     */
    protected void initPresenter(){
        switch (CType){
            case 0:
                mPresenter = new PresenterNoticeList(mContext,CType);
                break;
            case 1:
            case 4:
                mPresenter = new PresenterTrainList(mContext,CType);
                break;
            case 2:
                mPresenter = new PresenterExamList(mContext,CType);
                break;
            case 3:
            case 6:
                mPresenter = new PresenterCategoryList(mContext,CType);
                break;
            case 7:
                mPresenter = new PresenterSurveyList(mContext,CType);
                break;
        }
    }

    /**
     * Use this factory rather than the constructor, because onCreate reads the type from the
     * arguments and getArguments would otherwise be null.
     */
    public static FragmentListHotBase newInstance(int typeCategory) {
        final Bundle arguments = new Bundle();
        final FragmentListHotBase fragment = new FragmentListHotBase();
        arguments.putInt(CATEGORY_TYPE, typeCategory);
        fragment.setArguments(arguments);
        return fragment;
    }
    private int CType;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CType = getArguments().getInt(CATEGORY_TYPE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: views must be bound before the presenter and the menus use them, and the
        // presenter must exist before setHot and attachView.
        View rootView = inflater.inflate(R.layout.base_list, container, false);
        ButterKnife.bind(this, rootView);
        initPresenter();
        initClassificationView();
        initListView();
        mPresenter.setHot(true);
        mPresenter.attachView(this);
        return rootView;
    }

    private void initListView() {
        mContentListView.setLayoutManager(new LinearLayoutManager(mContext));
        mContentListView.setHasFixedSize(true);//设置固定大小，加载更多时不再重新测量！优化！

        // The adapter field is not cleared in onDestroyView, so a recreated view reuses the
        // existing adapter and its data instead of building a new one.
        if (mCategoryAdapter == null) {
            // Types 1 and 4, the same pair that gets the training presenter, use the hot adapter
            // variant; every other type uses the default one.
            if (CType == 1||CType == 4){
                mCategoryAdapter = CategoryAdapterFactory.getAdapterHot(mContext, CType, v -> {
                    // The click handler expects the clicked view's tag to hold its Integer
                    // position in the adapter; a missing or non-Integer tag makes this cast fail.
                    int position = (Integer) v.getTag();
                    mPresenter.onItemClick(mCategoryAdapter.getItem(position), position);
                });
            } else {
                mCategoryAdapter = CategoryAdapterFactory.getAdapter(mContext, CType, v -> {
                    int position = (Integer) v.getTag();
                    mPresenter.onItemClick(mCategoryAdapter.getItem(position), position);
                });
            }
        }

        setAdapterAnim(mContentListView, mCategoryAdapter);

        // Pull-down triggers refresh and pull-up triggers loadMore; whether pull-up is allowed at
        // all is switched by enablePullUp and disablePullUp.
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                mPresenter.loadMore();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.refresh();
            }
        });
    }

    private void initClassificationView() {
        mMainClassificationA = new ClassificationAdapter(mContext, true);
        mMoreClassificationA = new ClassificationAdapter(mContext, false);
        // The inflated header carries the cancel and back controls and the title that
        // setMoreClassification fills in.
        View view = LayoutInflater.from(mContext).inflate(R.layout.h_class, null);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            mPresenter.onClassificationStatusChanged();
        });
        // Going back to the parent level swaps which list is visible, so the main list shows again
        // without waiting for the presenter.
        view.findViewById(R.id.iv_back).setOnClickListener(v -> {
            mPresenter.backToParent();
            mClassificationMoreList.setVisibility(View.INVISIBLE);
            mClassificationMainList.setVisibility(View.VISIBLE);
        });
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        // The header is added before setAdapter, which makes it item position 0 of the more list.
        mClassificationMoreList.addHeaderView(view);
        mClassificationMoreList.setAdapter(mMoreClassificationA);
        mClassificationMainList.setAdapter(mMainClassificationA);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void showProgressBar() {
    }

    @Override
    public void showNoneResult() {
        // -1 marks "no resource chosen". For example CType 5 matches no case, so both values stay
        // -1, the image and text keep whatever they held before, and the view is still made
        // visible.
        int emptyViewResId = -1;
        int emptyTips = -1;
        switch (CType) {
            case 0:
                emptyViewResId = R.drawable.none_result_notice;
                emptyTips = R.string.empty_notice_all;
                break;
            case 1:
            case 4:
                emptyViewResId = R.drawable.none_result_training;
                emptyTips = R.string.empty_train_all;
                break;
            case 2:
                emptyViewResId = R.drawable.none_result_exam;
                emptyTips = R.string.empty_exam_all;
                break;
            case 3:
                emptyViewResId = R.drawable.none_result_task;
                emptyTips = R.string.empty_task_all;
                break;
            case 6:
                emptyViewResId = R.drawable.none_result_plan;
                emptyTips = R.string.empty_plan_all;
                break;
            case 7:
                emptyViewResId = R.drawable.none_result_survey;
                emptyTips = R.string.empty_survey_all;
                break;
            default:
                break;
        }
        if (-1 != emptyViewResId) {
            mNoneResultView.setImageResource(emptyViewResId);
            mNoneResultView.setTextResource(emptyTips);
        }

        mNoneResultView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoneResult() {
        mNoneResultView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void disablePullUp() {
        // REFRESH mode allows only pull-down, so loadMore is no longer triggered.
        mPtrClassicFrameLayout.setMode(PtrFrameLayout.Mode.REFRESH);
    }

    @Override
    public void enablePullUp() {
        // BOTH mode allows pull-down refresh and pull-up load-more.
        mPtrClassicFrameLayout.setMode(PtrFrameLayout.Mode.BOTH);
    }

    @Override
    public void startRefreshing() {
        // The null checks here and in refreshComplete make these calls harmless after
        // onDestroyView has cleared the bound fields.
        if (mPtrClassicFrameLayout != null) {
            mPtrClassicFrameLayout.autoRefresh();
        }
    }

    @Override
    public boolean isRefreshing() {
        return mPtrClassicFrameLayout.isRefreshing();
    }

    @Override
    public void refreshComplete() {
        hideProgressBar();

        if (mPtrClassicFrameLayout != null) {
            mPtrClassicFrameLayout.refreshComplete();
        }
    }

    protected CategoryBaseAdapter mCategoryAdapter = null;

    @Override
    public void setData(List<Category> data) {
        // Same lazy creation as in initListView, so data can be set even if it arrives before the
        // list has been initialised.
        if (mCategoryAdapter == null) {
            if (CType == 1 ||CType == 4){
                mCategoryAdapter = CategoryAdapterFactory.getAdapterHot(mContext, CType, v -> {
                    int position = (Integer) v.getTag();
                    mPresenter.onItemClick(mCategoryAdapter.getItem(position), position);
                });
            } else {
            mCategoryAdapter = CategoryAdapterFactory.getAdapter(mContext, CType, v -> {
                int position = (Integer) v.getTag();
                mPresenter.onItemClick(mCategoryAdapter.getItem(position), position);
            });}
        }
        mCategoryAdapter.setList(data);
    }

    @Override
    public void addData(List<Category> data) {
        // Unlike setData, this and the item accessors below assume the adapter already exists.
        mCategoryAdapter.addList(data);
    }

    @Override
    public int getDataCount() {
        return mCategoryAdapter.getItemCount();
    }

    @Override
    public void setItem(int index, Category item) {
        mCategoryAdapter.setItem(index, item);
    }

    @Override
    public Category getItem(int index) {
        return mCategoryAdapter.getItem(index);
    }

    @Override
    public void removeItem(int index) {
        mCategoryAdapter.remove(index);
    }

    @Override
    public void setActionbarTitle(int resId) {
    }

    @Override
    public void setActionbarTitle(String title) {
    }

    @Override
    public void showMenu() {
        // The container is made visible before the fade-in starts, so the animation is visible.
        mClassificationContainer.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.fade_in);
        mClassificationContainer.startAnimation(anim);
    }

    @Override
    public void hideMenu() {
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.fade_out);
        mClassificationContainer.startAnimation(anim);
        // The listener is added after startAnimation but in the same call, before any frame runs,
        // so onAnimationEnd still fires and hides the container once the fade-out finishes.
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mClassificationContainer.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void notifyDataSetChanged() {
        if (mCategoryAdapter != null) {
            mCategoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns false, letting the host handle back, when no presenter exists.
        return mPresenter != null ? mPresenter.onBackPressed() : false;
    }

    //classification
    @OnTouch(R.id.classification_container)
    boolean onClassificationBackgroundTouched(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mPresenter.onClassificationStatusChanged();
        }
        // This runs only on ACTION_DOWN, so a single tap is recorded once.
        if(CType == 0 && ev.getAction() == MotionEvent.ACTION_DOWN){
            DaDian.daDian("00010011");
        }
        // Returning true for every action consumes touches on the container, so they do not reach
        // views beneath the menu.
        return true;
    }

    @OnItemClick(R.id.classification_main_list)
    void onMainClassificationClick(AdapterView<?> parent, View view, int position, long id) {
        // The highlight is updated before the presenter is told, so the chosen row is marked even
        // if the presenter replaces the lists.
        mMainClassificationA.setSelectedPosition(position);
        mPresenter.onClassificationMainClicked(mMainClassificationA.getItem(position));
    }

    /**
     * Returns true only when the clicked row's view is the cancel control, in which case the menu
     * is toggled and nothing else happens.
     */
    private boolean preClick(View view) {
        boolean handled = false;
        if (view.getId() == R.id.tv_cancel) {
            mPresenter.onClassificationStatusChanged();
            handled = true;
        }
        return handled;

    }

    @OnItemClick(R.id.classification_more_list)
    void onMoreClassificationClick(AdapterView<?> parent, View view, int position, long id) {
        if (!preClick(view)) {
            // position 0 is the header view
            if (position != 0) {
                // The header takes list position 0, so list position 3 maps to adapter item 2.
                mMoreClassificationA.setSelectedPosition(position - 1);
                mPresenter.onClassificationMoreClicked(mMoreClassificationA.getItem(position - 1));
            }
        }
    }

    @Override
    public void setMainClassification(List<Classification> data) {
        // A new main list always starts with its first entry selected, and the second-level list
        // is hidden with GONE until setMoreClassification shows it again.
        mMainClassificationA.setSelectedPosition(0);
        mClassificationMoreList.setVisibility(View.GONE);
        mMainClassificationA.setList(data);
    }

    @Override
    public void setMoreClassification(String title, List<Classification> data) {
        // The selection is reset to the first adapter item, which appears at list position 1 below
        // the header.
        mMoreClassificationA.setSelectedPosition(0);
        mClassificationMoreList.setVisibility(View.VISIBLE);
        mMoreClassificationA.setList(data);
        tvTitle.setText(title);
    }

    @Override
    public void setUnread(boolean isUnread) {
    }
}
