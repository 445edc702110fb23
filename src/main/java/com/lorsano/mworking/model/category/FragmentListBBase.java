/*
 * Shows one paged list whose category code, read at creation, picks the presenter, the row adapter
 * and the empty-state art and text. Arguments written by newInstance are read in onCreate.
 * onCreateView then binds views, builds the presenter, sets up the RecyclerView and
 * pull-to-refresh, and attaches itself as the presenter's view. The presenter then drives the
 * screen through the VCategoryList methods: replacing or appending rows, toggling the empty view,
 * and ending refreshes. The classification tree from the presenter is cached as a name-to-children
 * map, which feeds a lazily built filter popup whose selection goes back to the presenter as an
 * integer.
 */
package com.lorsano.mworking.model.category;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseFragment;
import com.lorsano.mworking.receiver.CategoryAdapterFactory;
import com.lorsano.mworking.view.VCategoryList;
import com.lorsano.mworking.widget.filter.FilterChildEntity;
import com.lorsano.mworking.widget.filter.PopupFilterWindow;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import library.widget.NoneResultView;
import library.widget.refreshview.core.PtrClassicFrameLayout;
import library.widget.refreshview.core.PtrDefaultHandler2;
import library.widget.refreshview.core.PtrFrameLayout;

import mvp.model.bean.category.Category;
import mvp.model.bean.category.Classification;

public class FragmentListBBase extends BaseFragment implements VCategoryList {

    Activity activity;
    /**
     * Values for the read-type argument; any value other than TYPE_ALL makes the presenter show
     * only unread items.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_UNREAD = 1;
    private static final String READ_TYPE = "readType";
    private static final String CATEGORY_TYPE = "categoryType";
    @Bind(R.id.none_result_view)
    NoneResultView mNoneResultView;

    PresenterCategoryList mPresenter;

    private ClassificationAdapter mMainClassificationA = null;
    private ClassificationAdapter mMoreClassificationA = null;

    @Bind(R.id.content_list_view)
    RecyclerView mContentListView;
    /**
     * Created lazily by CategoryAdapterFactory in initListView or setData, whichever runs first,
     * and kept across view recreation.
     */
    protected CategoryBaseAdapter mCategoryAdapter = null;

    private int mType;

    public PresenterCategoryList getmPresenter() {
        return mPresenter;
    }

    /**
     * Category code from the arguments; it selects the presenter, the adapter and the empty-state
     * resources.
     */
    private int CType;
    @Bind(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @Bind(R.id.bg)
    View bg;
    TextView tvTitle;

    private PopupFilterWindow popupFilterWindow;

    /**
     * Keys keep their insertion order, so the popup groups appear in the order the classifications
     * arrived.
     */
    private LinkedHashMap<String, List<FilterChildEntity>> filterHashMap;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * Only valid while the views are bound.
     */
    public void setBackGround() {
        bg.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * Does nothing before initPresenter has run.
     */
    public void displayMenu() {
        if (mPresenter != null) {
            mPresenter.onClassificationStatusChanged();
        }
    }

    /**
     * Codes 1 and 4 share the train presenter, and codes 3 and 6 share the base presenter. Any
     * other code, such as 5, leaves mPresenter unchanged.
     */
    protected void initPresenter() {
        switch (CType) {
            case 0:
                mPresenter = new PresenterNoticeList(mContext, CType);
                break;
            case 1:
                mPresenter = new PresenterTrainList(mContext, CType);
                break;
            case 2:
                mPresenter = new PresenterExamList(mContext, CType);
                break;
            case 3:
                mPresenter = new PresenterCategoryList(mContext, CType);
                break;
            case 4:
                mPresenter = new PresenterTrainList(mContext, CType);
                break;
            case 7:
                mPresenter = new PresenterSurveyList(mContext, CType);
                break;
            case 6:
                mPresenter = new PresenterCategoryList(mContext, CType);
                break;


        }
    }

    /**
     * For example, newInstance(1, 2) gives an exam list that shows only unread items.
     */
    public static FragmentListBBase newInstance(int index, int type) {
        Bundle args = new Bundle();
        FragmentListBBase f = new FragmentListBBase();
        args.putInt(READ_TYPE, index);
        args.putInt(CATEGORY_TYPE, type);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needs the arguments bundle from newInstance. A missing key reads as 0, which means
        // TYPE_ALL for the read type and the notice code for the category.
        mType = getArguments().getInt(READ_TYPE);
        CType = getArguments().getInt(CATEGORY_TYPE);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.base_list, container, false);
        // Must come before initListView, which uses the bound list and refresh layout.
        ButterKnife.bind(this, contentView);
        initPresenter();
        initListView();
        // The unread flag is set before attachView so it is in place for whatever the presenter
        // does when it gets its view.
        mPresenter.setOnlyUnread(mType != TYPE_ALL);
        mPresenter.attachView(this);
        return contentView;
    }

    private void initListView() {
        mContentListView.setLayoutManager(new LinearLayoutManager(mContext));
        mContentListView.setHasFixedSize(true);
        if (null == mCategoryAdapter) {
            // The adapter's row views must carry their position as an Integer tag, which is used
            // to fetch the clicked item.
            mCategoryAdapter = CategoryAdapterFactory.getAdapter(mContext, CType, (v) -> {
                int position = (int) v.getTag();
                mPresenter.onItemClick(mCategoryAdapter.getItem(position), position);
            });
        }
        setAdapterAnim(mContentListView, mCategoryAdapter);
        // Pull-down asks the presenter to refresh and pull-up asks it for the next page. Whether
        // pull-up is active depends on the mode set by enablePullUp or disablePullUp.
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


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is torn down before the view fields are nulled. The next onCreateView
        // builds a fresh presenter through initPresenter.
        mPresenter.destroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void setUnread(boolean isUnread) {

    }

    /**
     * Returns true only when the click came from the cancel view, after toggling the
     * classification menu.
     */
    private boolean preClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            mPresenter.onClassificationStatusChanged();
            return true;
        }

        return false;
    }

    @Override
    public void setMainClassification(List<Classification> data) {
        // Built only on the first call, and later lists are ignored. A classification with sons
        // maps its name to one entry per son. One without sons maps to a single entry for itself.
        // For example, A{X,Y} and B give A→[X,Y] and B→[B]. A repeated name replaces the earlier
        // list but keeps the earlier position.
        if (filterHashMap == null) {
            filterHashMap = new LinkedHashMap<>();
            for (Classification c : data) {
                List<FilterChildEntity> list = new ArrayList<>();

                if (c.getSon() != null && c.getSon().size() > 0) {
                    List<Classification> son = c.getSon();
                    for (Classification c1 : son) {
                        list.add(new FilterChildEntity(c1.getName(), c1.getTag() + "", 1));
                    }
                } else {
                    list.add(new FilterChildEntity(c.getName(), c.getTag() + "", 1));
                }
                filterHashMap.put(c.getName(), list);
            }
        }
    }

    @Override
    public void setMoreClassification(String title, List<Classification> data) {

    }

    @Override
    public void hideProgressBar() {

    }

    public void showProgressBar() {

    }

    @Override
    public void showNoneResult() {
        // -1 marks an unmatched category code. In that case the view is still shown with whatever
        // image and text it already had.
        int emptyViewResId = -1;
        int emptyTips = -1;
        switch (CType) {
            case 0:
                emptyViewResId = R.drawable.none_result_notice;
                // Every category uses the same notice string for its unread-only empty text.
                if (mType == TYPE_ALL)
                    emptyTips = R.string.empty_notice_all;
                else
                    emptyTips = R.string.empty_notice_unread;
                break;
            case 1:
            case 4:
                emptyViewResId = R.drawable.none_result_training;
                if (mType == TYPE_ALL) {
                    emptyTips = R.string.empty_train_all;
                } else {
                    emptyTips = R.string.empty_notice_unread;
                }
                break;
            case 2:
                emptyViewResId = R.drawable.none_result_exam;
                if (mType == TYPE_ALL) {
                    emptyTips = R.string.empty_exam_all;
                } else
                    emptyTips = R.string.empty_notice_unread;
                break;
            case 3:
                emptyViewResId = R.drawable.none_result_task;
                if (mType == TYPE_ALL) {
                    emptyTips = R.string.empty_task_all;
                } else
                    emptyTips = R.string.empty_notice_unread;
                break;
            case 7:
                emptyViewResId = R.drawable.none_result_survey;
                if (mType == TYPE_ALL) {
                    emptyTips = R.string.empty_survey_all;
                } else
                    emptyTips = R.string.empty_notice_unread;
                break;
            case 6:
                emptyViewResId = R.drawable.none_result_plan;
                if (mType == TYPE_ALL) {
                    emptyTips = R.string.empty_plan_all;
                } else
                    emptyTips = R.string.empty_notice_unread;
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
        // INVISIBLE keeps the view's layout space, unlike GONE.
        mNoneResultView.setVisibility(View.INVISIBLE);
    }


    public void disablePullUp() {
        // REFRESH mode allows only pull-down. Unlike enablePullUp, this has no null check, so it
        // must be called while views are bound.
        mPtrClassicFrameLayout.setMode(PtrFrameLayout.Mode.REFRESH);
    }

    public void enablePullUp() {
        if (null != mPtrClassicFrameLayout) {
            mPtrClassicFrameLayout.setMode(PtrFrameLayout.Mode.BOTH);

        }
    }

    public void startRefreshing() {
        if (null != mPtrClassicFrameLayout) {
            // Starts the header refresh as if the user had pulled, which reaches the handler's
            // onRefreshBegin and so the presenter's refresh.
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
        if (null != mPtrClassicFrameLayout) {
            mPtrClassicFrameLayout.refreshComplete();
        }
    }

    @Override
    public void setData(List<Category> data) {
        // Covers data arriving before initListView has created the adapter. The adapter made here
        // is not attached to the list.
        if (null == mCategoryAdapter) {
            mCategoryAdapter = CategoryAdapterFactory.getAdapter(mContext, CType, (v) -> {
                int position = (int) v.getTag();
                mPresenter.onItemClick(mCategoryAdapter.getItem(position), position);
            });
        }
        // setList replaces all rows, while addData appends a page.
        mCategoryAdapter.setList(data);
    }

    @Override
    public void addData(List<Category> data) {
        // Requires the adapter to exist already, through initListView or setData.
        this.mCategoryAdapter.addList(data);
    }

    @Override
    public int getDataCount() {
        return this.mCategoryAdapter.getItemCount();
    }

    @Override
    public void setItem(int position, Category item) {
        this.mCategoryAdapter.setItem(position, item);
    }

    @Override
    public Category getItem(int pos) {
        return this.mCategoryAdapter.getItem(pos);
    }

    @Override
    public void removeItem(int pos) {
        this.mCategoryAdapter.remove(pos);
    }

    @Override
    public void setActionbarTitle(int resId) {

    }

    @Override
    public void setActionbarTitle(String title) {

    }

    @Override
    public void showMenu() {

    }

    @Override
    public void hideMenu() {

    }

    @Override
    public void notifyDataSetChanged() {
        if (null != mCategoryAdapter) {
            mCategoryAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public boolean onBackPressed() {
        // The back press is consumed only when a presenter exists and handles it.
        return null != mPresenter && mPresenter.onBackPressed();
    }

    public PopupFilterWindow showFilter() {
        if (popupFilterWindow == null) {
            // Built once from filterHashMap as it is at that moment, which is null if
            // setMainClassification has not run yet.
            popupFilterWindow = new PopupFilterWindow(mContext, filterHashMap, true);
        }
        // Set on every call, so each call replaces the previous listener.
        popupFilterWindow.setOnSingleSelectListener(new PopupFilterWindow.OnSingleSelectListener() {
            @Override
            public void onCommit(FilterChildEntity singleTypeSelected) {
                if (singleTypeSelected != null) {
                    // The value is the classification tag turned into a string at creation. For
                    // example, tag 12 becomes "12" and then onFilter(12). A non-numeric value
                    // would make parseInt throw.
                    mPresenter.onFilter(Integer.parseInt(singleTypeSelected.getValue()));
                }
            }
        });
        return popupFilterWindow;
    }
}
