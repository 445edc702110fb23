/*
 * Shows a pull-to-refresh list of reports, either the ones the user sent or the ones sent to the
 * user, limited to a chosen period. newInstance stores both choices in the arguments, and
 * onViewCreated reads them to build the adapter and the presenter. The fragment implements
 * VReportList: the presenter loads pages and calls back into it to fill, update or remove rows,
 * toggle the empty view and switch pull-up loading on or off. User gestures travel the other way,
 * from the adapter's click callbacks and the refresh handler into the presenter. Results of opened
 * detail screens are passed to the presenter too.
 */
package com.lorsano.mworking.model.task;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseFragment;
import com.lorsano.mworking.view.VReportList;

import java.util.List;

import library.util.DialogUtil;
import library.util.DimenUtil;
import library.widget.NoneResultView;
import library.widget.VerticalDecoration;
import library.widget.refreshview.core.PtrClassicFrameLayout;
import library.widget.refreshview.core.PtrDefaultHandler2;
import library.widget.refreshview.core.PtrFrameLayout;

import mvp.model.bean.task.Report;

/**
 * 简 述：发送人、接收人
 */
public class FragmentReportList extends BaseFragment implements VReportList {

    private static final String KEY_TYPE = "type";
    private static final String KEY_PERIOD = "period";
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private ReportAdapter mReportAdapter;
    private PresenterReportList mPresenter;
    @Bind(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @Bind(R.id.none_result_view)
    NoneResultView mNoneResultView;

    /**
     * Both values are read back from the arguments in onViewCreated, so the fragment must be
     * created through this method rather than the bare constructor.
     */
    public static Fragment newInstance(boolean isCaller, int period) {
        FragmentReportList fragment = new FragmentReportList();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_TYPE, isCaller);
        bundle.putInt(KEY_PERIOD, period);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ui_task_report_list, container, false);
        // Binding here fills the three @Bind fields, which the code below needs before the view is
        // used.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The handlers read mPresenter only when they run, not when they are built, so creating
        // the presenter after them works. By then it is set.
        mReportAdapter = new ReportAdapter(mContext, getArguments().getInt(KEY_PERIOD),
                getArguments().getBoolean(KEY_TYPE), v -> {
            // The cast requires the adapter to have stored the row position on the clicked view as
            // an Integer tag.
            final int position = (int) v.getTag();
            // The last argument is a callback that asks the presenter to delete the report at that
            // position.
            DialogUtil.d(mContext, getString(R.string.report_delete), false, 0, 0, () -> mPresenter.deleteReport(position, mReportAdapter.getItem(position)));
        }, v -> {
            // A row click marks the report read and redraws its row before the detail screen
            // opens.
            final int position = (int) v.getTag();
            mPresenter.setRead(position, mReportAdapter.getItem(position));
            mPresenter.toDetailPage(mReportAdapter.getItem(position));
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Adds vertical spacing between the rows, sized from DimenUtil's offset value.
        mRecyclerView.addItemDecoration(new VerticalDecoration(DimenUtil.getInstance()
                .getOffsetLess(), true));
        mRecyclerView.setAdapter(mReportAdapter);
        // Pulling down calls refresh on the presenter and pulling up calls loadMore.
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

        // The fragment is passed in so the presenter can start activities for result from it.
        mPresenter = new PresenterReportList(mContext, getArguments().getBoolean(KEY_TYPE), getArguments().getInt
                (KEY_PERIOD), this);
        mPresenter.attachView(this);
    }

    public PresenterReportList getPresenter() {
        return mPresenter;
    }

    /**
     * The presenter handles the result before the base class does, including results from detail
     * screens opened with request code 5.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mPresenter.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showNoneResult() {
        mNoneResultView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoneResult() {
        mNoneResultView.setVisibility(View.GONE);
    }

    /**
     * Refresh-only mode stops pull-up gestures, so onLoadMoreBegin no longer fires. enablePullUp's
     * BOTH mode turns them back on.
     */
    @Override
    public void disablePullUp() {
        mPtrClassicFrameLayout.setMode(PtrFrameLayout.Mode.REFRESH);
    }

    @Override
    public void enablePullUp() {
        mPtrClassicFrameLayout.setMode(PtrFrameLayout.Mode.BOTH);
    }

    @Override
    public void startRefreshing() {
        // Starts a refresh by code, as if the user had pulled down, which runs the handler's
        // onRefreshBegin.
        mPtrClassicFrameLayout.autoRefresh();
    }

    @Override
    public boolean isRefreshing() {
        return mPtrClassicFrameLayout.isRefreshing();
    }

    @Override
    public void refreshComplete() {
        mPtrClassicFrameLayout.refreshComplete();
    }

    @Override
    public void setData(List<Report> data) {
        mReportAdapter.setList(data);
    }

    @Override
    public void addData(List<Report> data) {
        mReportAdapter.addList(data);
    }

    @Override
    public int getDataCount() {
        return 0;
    }

    @Override
    public void setItem(int index, Report item) {
        mReportAdapter.setItem(index, item);
    }

    @Override
    public Report getItem(int index) {
        return mReportAdapter.getItem(index);
    }

    @Override
    public void removeItem(int index) {
        mReportAdapter.remove(index);
    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public void hideProgressBar() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields through the generated binder once the view is gone.
        ButterKnife.unbind(this);
    }
}
