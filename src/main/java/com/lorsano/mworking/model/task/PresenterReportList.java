/*
 * Loads, filters and changes the report list behind FragmentReportList, building on the paging
 * logic of PresenterList. The constructor turns the period code into a begin date on a filter, and
 * getRefreshUseCase puts that filter and the requested page into a single reused list request.
 * Each response is unwrapped from ReportList before the base class handles it. Marking read,
 * opening a report and deleting one work through the attached VReportList and the fragment, so
 * attachView must run before those calls.
 */
package com.lorsano.mworking.model.task;

import android.content.Context;

import com.lorsano.mworking.base.PresenterList;
import com.lorsano.mworking.view.VBaseView;
import com.lorsano.mworking.view.VReportList;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import library.util.TimeUtil;

import mvp.model.bean.task.Report;
import mvp.model.bean.task.ReportList;
import mvp.usecase.domain.task.ReportDeleteU;
import mvp.usecase.domain.task.ReportListU;
import mvp.usecase.net.BSubscriber3;
import mvp.usecase.net.UseCase;

/**
 * The view is kept as VReportList, which adds calls such as setItem, removeItem and
 * startRefreshing to VBaseView.
 */
public class PresenterReportList extends PresenterList<Report> {
    VReportList mBaseView;
    ReportListU mReportListUseCase;
    boolean isCaller;
    int period;
    FragmentReportList fragment;
    ReportListU.Filter mFilter;

    public PresenterReportList(Context context, boolean isCaller, int period, FragmentReportList fragment) {
        super(context);
        this.isCaller = isCaller;
        this.period = period;
        this.fragment = fragment;
        mFilter = new ReportListU.Filter();
        // Limit the list to reports from the last 7, 30 or 120 days
        switch (period) {
            case 1:
                // One day is 86,400,000 ms, so period 1 starts 604,800,000 ms before now. The L
                // suffix keeps the sum in long: 120 days is 10,368,000,000 ms, which does not fit
                // in an int. Any other period code leaves the begin date unset.
                mFilter.setBeginDate(TimeUtil.yyyyMMdd(System.currentTimeMillis() - 7L * 86400000L));
                break;
            case 2:
                mFilter.setBeginDate(TimeUtil.yyyyMMdd(System.currentTimeMillis() - 30L * 86400000L));
                break;
            case 3:
                mFilter.setBeginDate(TimeUtil.yyyyMMdd(System.currentTimeMillis() - 120L * 86400000L));
                break;
            default:
                break;
        }
    }


    @Override
    public void attachView(VBaseView v) {
        // Stored before super.attachView, so the typed reference is already set if the base class
        // uses the view during attach.
        mBaseView = (VReportList) v;
        super.attachView(v);
    }

    @Override
    protected void initialize() {
        super.initialize();
    }

    @Override
    protected Type getType() {
        // Gives the generic List<Report> type that an erased class literal cannot carry.
        return new TypeToken<List<Report>>() {}.getType();
    }

    @Override
    protected String getCacheKey() {
        return null;
    }

    @Override
    protected UseCase getRefreshUseCase(int position) {
        // The use case is built once and reused. Page and filter are set again on every call, so a
        // filter changed with setFilter applies to the next request.
        if (mReportListUseCase == null)
            mReportListUseCase = new ReportListU(period, isCaller);
        mReportListUseCase.setPage(position);
        mReportListUseCase.setFilter(mFilter);
        return mReportListUseCase;
    }

    @Override
    protected boolean setData(Object data, int page) {
        // The response is a ReportList wrapper, and the base class gets only its inner list.
        return super.setData(((ReportList) data).getReportList(), page);
    }

    public void setRead(int position, Report data) {
        // The report object is changed in place and then handed back to the view so that its row
        // is redrawn.
        data.setRead();
        mBaseView.setItem(position, data);
    }

    @Override
    public void toDetailPage(Report data) {
        // The sender view passes null for the caller argument, and the receiver view passes the
        // report's caller.
        if (isCaller)
            fragment.startActivityForResult(ReportDetailBase.getIntent(mContext, data.getId(),
                    data.getFormat(), data.getPeriod(), data.getTs(), null), 5);
        else
            fragment.startActivityForResult(ReportDetailBase.getIntent(mContext, data.getId(),
                    data.getFormat(), data.getPeriod(), data.getTs(), data.getCaller()), 5);
    }

    public void deleteReport(final int position, Report data) {
        // The dialog closes in onCompleted and the row is removed only in onResponseSuccess.
        mBaseView.showProgressDialog();
        new ReportDeleteU(data.getId()).execute(new BSubscriber3(mContext) {
            @Override
            public void onCompleted() {
                mBaseView.hideProgressDialog();
            }

            @Override
            public void onResponseSuccess() {
                mBaseView.removeItem(position);
            }
        });
    }


    public ReportListU.Filter getFilter() {
        return mFilter;
    }

    public void setFilter(ReportListU.Filter filter) {
        mFilter = filter;
        // Starting a refresh runs the fragment's refresh handler, so the list reloads with the new
        // filter.
        mBaseView.startRefreshing();
    }
}
