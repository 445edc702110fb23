/*
 * Shows one tab of questions in a pull-to-refresh list whose loading, paging and row actions are
 * all driven by a PresenterAskList made for the tab's type. The presenter calls back through the
 * VBaseList methods to fill the adapter, show or hide the empty view and switch pull-up paging on
 * or off. Views are bound in onCreateView and unbound in onDestroyView, so the refresh-layout
 * methods check for null and do nothing once the views are gone. A tag row fetched on each view
 * creation lets the user narrow the list: each tap sets the presenter's tag and restarts the
 * refresh.
 */
package com.lorsano.mworking.model.ask;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseFragment;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.view.VBaseList;

import java.util.List;

import library.widget.NoneResultView;
import library.widget.refreshview.core.PtrClassicFrameLayout;
import library.widget.refreshview.core.PtrDefaultHandler2;
import library.widget.refreshview.core.PtrFrameLayout;

import mvp.model.bean.category.Ask;
import mvp.model.bean.category.Classification;
import mvp.usecase.domain.category.ClassificationU;

/**
 * One tab of the Q&A list: type 0 all questions, 1 the rewarded ones, of all tags or of the tag
 * chosen under the list. A tap opens the question, a long tap copies it.
 */
public class FragmentAskList extends BaseFragment implements VBaseList<Ask> {
    @Bind(R.id.none_result_view)
    NoneResultView mNoneResultView;
    @Bind(R.id.content_list_view)
    RecyclerView mContentListView;
    @Bind(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    PresenterAskList mPresenter;
    AskListAdapter adapter;
    /** Holds the row of tags. */
    LinearLayout mTagBar;
    /**
     * Read from the arguments in onCreate and handed to each presenter made in onCreateView.
     */
    private int type;

    /**
     * The type goes into the arguments bundle rather than a field so the system can rebuild the
     * fragment with the same type.
     */
    public static FragmentAskList newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        FragmentAskList fragment = new FragmentAskList();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt("type");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.base_list2, container, false);
        ButterKnife.bind(this, view);

        mContentListView.setLayoutManager(new LinearLayoutManager(mContext));
        // The click lambdas read mPresenter and adapter only when a row is tapped, so they can be
        // built before the presenter exists below; the row position is read from the tapped view's
        // tag as an int.
        adapter = new AskListAdapter(mContext,
                v -> mPresenter.onItemClick(adapter.getItem((int) v.getTag()), (int) v.getTag()),
                v -> {
                    mPresenter.copy(adapter.getItem((int) v.getTag()));
                    // Returning true consumes the long tap, so no ordinary click follows it.
                    return true;
                });
        setAdapterAnim(mContentListView, adapter);
        // Pull-down calls refresh and pull-up calls loadMore; whether pull-up is offered is
        // switched by disablePullUp and enablePullUp.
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

        // A new presenter is made for each created view and destroyed in onDestroyView; attaching
        // lets it call setData and the paging methods here.
        mPresenter = new PresenterAskList(mContext, type);
        mPresenter.attachView(this);

        mTagBar = (LinearLayout) view.findViewById(R.id.container);
        // The tags arrive asynchronously, possibly after the view is destroyed, a case showTags
        // turns into a no-op through the null mTagBar.
        new ClassificationU("ask").execute(new BaseSubscriber<List<Classification>>(mContext) {
            @Override
            public void onResponseSuccess(List<Classification> data) {
                showTags(data);
            }
        });
        return view;
    }

    /**
     * A row under the list: all questions, then one entry for each tag; a tap narrows the list to
     * the questions of that tag.
     */
    private void showTags(List<Classification> tags) {
        if (mTagBar == null) {
            return;
        }
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // The all entry passes -1 as its tag, so tapping it calls setTag(-1) and then refreshes.
        addTag(row, getString(R.string.all), -1);
        for (Classification tag : tags) {
            addTag(row, tag.getName(), tag.getTag());
        }
        mTagBar.addView(row);
    }

    private void addTag(LinearLayout row, String name, int tag) {
        TextView view = new TextView(mContext);
        view.setText(name);
        view.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 gives every entry an equal share of the row, e.g. all plus four
        // tags gives each a fifth; the height is the title-bar dimension.
        row.addView(view, new LinearLayout.LayoutParams(0, getResources().getDimensionPixelSize(R.dimen.height_title_bar), 1));
        view.setOnClickListener(v -> {
            mPresenter.setTag(tag);
            startRefreshing();
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing mTagBar first makes a late tag response do nothing; the presenter is destroyed
        // before the views it calls are unbound.
        mTagBar = null;
        mPresenter.destroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    /** Asks a question; the list is loaded again once it is posted. */
    public void publishAsk(View view) {
        mPresenter.publishAsk(view);
    }

    @Override
    public void showNoneResult() {
        mNoneResultView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoneResult() {
        mNoneResultView.setVisibility(View.GONE);
    }

    @Override
    public void disablePullUp() {
        if (null != mPtrClassicFrameLayout) {
            // REFRESH leaves only pull-down, while BOTH in enablePullUp allows pull-up loading
            // again.
            mPtrClassicFrameLayout.setMode(PtrFrameLayout.Mode.REFRESH);
        }
    }

    @Override
    public void enablePullUp() {
        if (null != mPtrClassicFrameLayout) {
            mPtrClassicFrameLayout.setMode(PtrFrameLayout.Mode.BOTH);
        }
    }

    @Override
    public void startRefreshing() {
        if (null != mPtrClassicFrameLayout) {
            // Shows the refreshing header and asks the presenter to reload; once the views are
            // unbound neither happens.
            mPtrClassicFrameLayout.autoRefresh();
            mPresenter.refresh();
        }
    }

    @Override
    public boolean isRefreshing() {
        return null != mPtrClassicFrameLayout && mPtrClassicFrameLayout.isRefreshing();
    }

    @Override
    public void refreshComplete() {
        if (null != mPtrClassicFrameLayout) {
            mPtrClassicFrameLayout.refreshComplete();
        }
    }

    @Override
    public void setData(List<Ask> list) {
        adapter.setList(list);
        // A null or empty list shows the empty view, e.g. zero questions for the chosen tag; any
        // non-empty list hides it.
        mNoneResultView.setVisibility(null != list && list.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void addData(List<Ask> list) {
        adapter.addList(list);
    }

    @Override
    public int getDataCount() {
        // Counts come from the adapter, so the presenter sees exactly as many rows as the list
        // holds.
        return adapter.getItemCount();
    }

    @Override
    public void setItem(int index, Ask item) {
        adapter.setItem(index, item);
    }

    @Override
    public Ask getItem(int index) {
        return adapter.getItem(index);
    }

    @Override
    public void removeItem(int index) {
        adapter.remove(index);
    }

    @Override
    public void showProgressBar() {
        showProgressDialog();
    }

    @Override
    public void hideProgressBar() {
        hideProgressDialog();
    }
}
