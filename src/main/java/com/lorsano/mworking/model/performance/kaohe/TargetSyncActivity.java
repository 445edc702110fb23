/*
 * Lets the user pick performance goals to link and returns them to the caller. onCreate reads any
 * goals already chosen from the intent, sets the use case's date range to today, builds the list
 * and date picker, and starts an automatic refresh. Changing either date writes the new day into
 * the use case and refreshes, which reloads page one; pulling up loads the next page into the same
 * list the adapter shows. onOk hands the adapter's selection back under the extra key it was read
 * from.
 */
package com.lorsano.mworking.model.performance.kaohe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;
import com.bigkoo.pickerview.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import library.util.TimeUtil;
import library.widget.NoneResultView;
import library.widget.refreshview.core.PtrClassicFrameLayout;
import library.widget.refreshview.core.PtrDefaultHandler2;
import library.widget.refreshview.core.PtrFrameLayout;

import mvp.model.bean.performance.MubiaoWR;
import mvp.usecase.domain.performance.LstPerfGoalU;

/**
 * Notes: 选择链接的绩效目标
 */

public class TargetSyncActivity extends BaseBackActionBar {
    private Context mContext;

    @Bind(R.id.ptr_classic_frame_layout)
    public PtrClassicFrameLayout ptrClassicFrameLayout;

    @Bind(R.id.content_list_view)
    public RecyclerView recyclerView;

    @Bind(R.id.none_result_view)
    public NoneResultView noneResultView;

    @Bind(R.id.tv_goals_date_start)
    TextView tvStartDate;

    @Bind(R.id.tv_goals_date_end)
    TextView tvEndDate;

    /**
     * Current filter bounds; the picker callbacks keep begin from passing end, and each change is
     * copied into the use case and the matching text view.
     */
    private Date mBeginDate;
    private Date mEndDate;

    private ArrayList<MubiaoWR.Mubiao> syncedGoals;
    private TargetSyncAdapter mAdapter;
    protected LstPerfGoalU mUseCase;
    /**
     * Same list instance the adapter renders; loadData changes it in place and then notifies the
     * adapter.
     */
    private List<MubiaoWR.Mubiao> mData;
    /**
     * Index of the last page requested, starting at 1; refresh resets it and loadMore advances it.
     */
    private int currentPage = 1;

    private TimePickerView mTimePickerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_sync);
        ButterKnife.bind(this);
        // May be null when the caller sends no extra; the adapter treats null as nothing
        // preselected.
        syncedGoals = getIntent().getParcelableArrayListExtra("SelectedSyncGoals");
        setActionbarTitle(R.string.text_title_select_sync_goals);
        mContext = this;
        mData = new ArrayList<>();
        mUseCase = new LstPerfGoalU(2);
        mUseCase.setHasByCreator(true);
        mUseCase.setBycreator(1);

        mBeginDate = new Date();
        mEndDate = new Date();

        // The day bounds go into the use case before initPtr, because the autoRefresh at the end
        // of initPtr sends the first request with them.
        mUseCase.setDay1(TimeUtil.yyyyMMdd(mBeginDate.getTime()));
        mUseCase.setDay2(TimeUtil.yyyyMMdd(mEndDate.getTime()));

        // initPtr needs ButterKnife.bind, mData and syncedGoals done first, since it uses
        // recyclerView and hands both lists to the adapter.
        initPtr();
        initTimePickerView();

        tvStartDate.setText(TimeUtil.dateSplitWithPlash(mBeginDate.getTime()));
        tvEndDate.setText(TimeUtil.dateSplitWithPlash(mEndDate.getTime()));
    }

    @OnClick(R.id.select_evaluate_btn)
    void onOk() {
        Intent intent = new Intent();
        // The adapter's live selection is returned, including goals passed in that are still
        // ticked.
        intent.putParcelableArrayListExtra("SelectedSyncGoals", mAdapter.getmSelected());
        setResult(0, intent);
        finish();
    }

    @OnClick(R.id.tv_goals_date_start)
    void selectBeginDate() {
        // One picker serves both date fields; each click replaces its listener, so the field
        // opened last decides which bound a choice updates.
        mTimePickerView.setTime(mBeginDate);
        mTimePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Compares full Date values, time of day included, against the current end.
                if (date.after(mEndDate)) {
                    showToast(getString(R.string.report_beginend), Toast.LENGTH_LONG);
                } else {
                    mBeginDate = date;
                    mUseCase.setDay1(TimeUtil.yyyyMMdd(mBeginDate.getTime()));
                    // autoRefresh leads to onRefreshBegin and then refresh, so the list restarts
                    // at page 1 with the new range.
                    ptrClassicFrameLayout.autoRefresh();
                    tvStartDate.setText(TimeUtil.dateSplitWithPlash(mBeginDate.getTime()));
                }
            }
        });
        mTimePickerView.show();
    }


    @OnClick(R.id.tv_goals_date_end)
    void selectEndDate() {
        mTimePickerView.setTime(mEndDate);
        mTimePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Unlike the begin check, this compares the strings TimeUtil.yyyyMMdd produces for
                // both dates, so an end giving the same string as the begin is accepted.
                if (TimeUtil.yyyyMMdd(date.getTime()).compareTo(TimeUtil.yyyyMMdd(mBeginDate.getTime())) < 0) {
                    showToast(getString(R.string.report_endbegin), Toast.LENGTH_LONG);
                } else {
                    mEndDate = date;
                    mUseCase.setDay2(TimeUtil.yyyyMMdd(mEndDate.getTime()));
                    ptrClassicFrameLayout.autoRefresh();
                    tvEndDate.setText(TimeUtil.dateSplitWithPlash(mEndDate.getTime()));
                }
            }
        });
        mTimePickerView.show();
    }

    private void initTimePickerView() {
        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        mTimePickerView = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
        //设置时间范围
        mTimePickerView.setRange(2000, calendar.get(Calendar.YEAR));
        //设置默认时间
        mTimePickerView.setTime(null);
        mTimePickerView.setCancelable(true);
        //设置banner标题
        mTimePickerView.setTitle(getString(R.string.select_date));
        //设置字体大小
        mTimePickerView.setTextSize(18);
    }

    private void initPtr() {
        mAdapter = new TargetSyncAdapter(this, mData, syncedGoals);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);

        mAdapter.notifyDataSetChanged();
        // Both gestures are routed here: pulling down calls refresh and pulling up calls loadMore.
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler2() {

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                //加载列表
                loadMore();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //刷新列表
                refresh();
            }

        });
        ptrClassicFrameLayout.autoRefresh();
    }


    private void refresh() {
        currentPage = 1;
        loadData(true);
    }

    private void loadMore() {
        // Advanced before the request is sent; onError steps it back if this page fails.
        currentPage++;
        loadData(false);
    }

    private void loadData(final boolean isRefresh) {

        mUseCase.setPage(currentPage);
        mUseCase.execute(new BaseSubscriber<MubiaoWR>(mContext) {
            @Override
            public void onResponseSuccess(MubiaoWR data) {
                // A refresh replaces the list and switches between the empty view and the list; a
                // page load only appends, so an empty later page leaves both views as they are.
                if (isRefresh) {
                    mData.clear();
                    mData.addAll(data.getList());
                    if (data.getList().size() <= 0) {
                        noneResultView.setVisibility(View.VISIBLE);
                        ptrClassicFrameLayout.setVisibility(View.GONE);
                    } else {
                        noneResultView.setVisibility(View.GONE);
                        ptrClassicFrameLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    mData.addAll(data.getList());
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Ends the pull indicator once the request finishes, for a refresh and for a load
                // more alike.
                ptrClassicFrameLayout.refreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                // Rolls the page back so the next pull asks for the same page again: if page 3
                // fails, currentPage returns to 2 and the next load more requests 3.
                if (!isRefresh) {
                    currentPage--;
                }
                super.onError(e);
            }
        });
    }
}
