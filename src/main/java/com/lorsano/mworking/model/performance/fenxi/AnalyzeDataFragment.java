/*
 * Lists `PerfUsrEntity` records in pages through the `LstPerfUsrU` use case, using the list,
 * adapter, page counter and pull-to-refresh layout supplied by the base filter fragment.
 * `loadData` asks for `currentPage`, then either replaces or extends `mData` before notifying the
 * adapter. `showFilter` builds the filter groups and popup once. A commit resets the use case,
 * copies the checked choices into it and starts a refresh. Search text and row clicks feed the
 * same use case and open a detail screen.
 */
package com.lorsano.mworking.model.performance.fenxi;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.performance.BaseFilterFragment;
import com.lorsano.mworking.model.performance.BaseItemClickableAdapter;
import com.lorsano.mworking.model.performance.shenpi.ShenPiDetail;
import com.lorsano.mworking.widget.filter.FilterChildEntity;
import com.lorsano.mworking.widget.filter.PopupFilterWindow;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import mvp.model.bean.performance.PerfUsrEntity;
import mvp.model.bean.performance.PerfUsrWrapper;
import mvp.usecase.domain.performance.LstPerfUsrU;

public class AnalyzeDataFragment extends BaseFilterFragment<PerfUsrEntity, LstPerfUsrU> {


    /**
     * Argument key for the subordinate value; the type and name use literal keys that must match
     * what the base fragment reads.
     */
    private static final String SUBORDINATE = "SUBORDINATE";

    public static AnalyzeDataFragment newInstance(int type, int subordinate, String fragmentName) {
        AnalyzeDataFragment fragment = new AnalyzeDataFragment();

        // The name is set directly and also stored in the bundle.
        fragment.setFragmentName(fragmentName);

        Bundle bundle = new Bundle();

        bundle.putInt("BaseFilterFragmentType", type);
        bundle.putString("BaseFilterFragmentName", fragmentName);
        bundle.putInt(SUBORDINATE, subordinate);

        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Stays 0 when the fragment has no arguments.
     */
    private int subordinate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            subordinate = getArguments().getInt(SUBORDINATE);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }


    @Override
    protected void loadData(final boolean isRefresh) {
        // The page is set on each call so the request follows the base's `currentPage`.
        mUseCase.setPage(currentPage);
        mUseCase.execute(new BaseSubscriber<PerfUsrWrapper>(mContext) {
            @Override
            public void onResponseSuccess(PerfUsrWrapper perfUsrWrapper) {
                List<PerfUsrEntity> data = perfUsrWrapper.getResult();
                // A refresh replaces the list and decides between the empty view and the list,
                // e.g. 0 results show `noneResultView` and hide the list. A load-more only appends
                // and never changes those views.
                if (isRefresh) {
                    mData.clear();
                    mData.addAll(data);
                    if (data.size() <= 0) {
                        noneResultView.setVisibility(View.VISIBLE);
                        ptrClassicFrameLayout.setVisibility(View.GONE);
                    } else {
                        noneResultView.setVisibility(View.GONE);
                        ptrClassicFrameLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    mData.addAll(data);
                }
                // Needed in both branches, because the adapter holds this same `mData` list.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Ends the pull-to-refresh animation once the request stream completes.
                ptrClassicFrameLayout.refreshComplete();
            }
        });
    }

    @Override
    public PopupFilterWindow showFilter() {
        // Built only once, so the checked state of entries carries over between openings of the
        // popup.
        if (filterHashMap == null) {
            filterHashMap = new LinkedHashMap<>();

            //筛选评估对象
            List<FilterChildEntity> list0 = new ArrayList<>();
            // Values are strings that the commit handler parses: "2" personal, "1" department, "0"
            // all. The group key is looked up again later with the same `getString`, and
            // `LinkedHashMap` keeps the groups in insertion order.
            list0.add(new FilterChildEntity(getString(R.string.text_filter_evaluation_personal), "2", 1));
            list0.add(new FilterChildEntity(getString(R.string.text_filter_evaluation_depart), "1", 1));
            list0.add(new FilterChildEntity(getString(R.string.text_filter_all), "0", 1));
            filterHashMap.put(getString(R.string.text_filter_evaluation_obj), list0);

            //评估类型
            List<FilterChildEntity> list1 = new ArrayList<>();
            list1.add(new FilterChildEntity(getString(R.string.text_filter_evaluation_type_month_exam), "1", 1));
            list1.add(new FilterChildEntity(getString(R.string.text_filter_evaluation_type_quarter_exam), "2", 1));
            list1.add(new FilterChildEntity(getString(R.string.text_filter_evaluation_type_year_exam), "3", 1));
            list1.add(new FilterChildEntity(getString(R.string.text_filter_all), "0", 1));
            filterHashMap.put(getString(R.string.text_filter_evaluation_type), list1);

            //评估时间
            List<FilterChildEntity> list2 = new ArrayList<>();
            // Time entries start with a placeholder value; on commit each one is only used if it
            // is checked.
            list2.add(new FilterChildEntity(getString(R.string.text_filter_start_time), getString(R.string.text_filter_select_time), 2));
            list2.add(new FilterChildEntity(getString(R.string.text_filter_end_time), getString(R.string.text_filter_select_time), 2));
            filterHashMap.put(getString(R.string.text_filter_evaluation_time), list2);
        }

        if (popupFilterWindow == null) {
            popupFilterWindow = new PopupFilterWindow(mContext, filterHashMap);
            popupFilterWindow.setOnCommitListener(new PopupFilterWindow.OnCommitListener() {
                @Override
                public void onCommit() {
                    // Runs before the setters, so only the choices read below are applied on top
                    // of the reset state.
                    mUseCase.reset();

                    List<FilterChildEntity> list0 = filterHashMap.get(getString(R.string.text_filter_evaluation_obj)); //评估对象
                    // The first checked entry wins because of the break; if none is checked,
                    // `setPart` is not called. "0" gives `setPart(0)`.
                    for (FilterChildEntity f : list0) {
                        if (f.isChecked()) {
                            mUseCase.setPart(Integer.parseInt(f.getValue()));
                            break;
                        }
                    }

                    List<FilterChildEntity> list1 = filterHashMap.get(getString(R.string.text_filter_evaluation_type)); //评估类型
                    for (FilterChildEntity f : list1) {
                        if (f.isChecked()) {
                            mUseCase.setCategory(Integer.parseInt(f.getValue()));
                            break;
                        }
                    }

                    List<FilterChildEntity> list2 = filterHashMap.get(getString(R.string.text_filter_evaluation_time)); //评估时间
                    // Index 0 is the start time and 1 the end time, fixed by the insertion order
                    // above; each is applied on its own.
                    if (list2.get(0).isChecked()) {
                        mUseCase.setDay1(list2.get(0).getValue());
                    }
                    if (list2.get(1).isChecked()) {
                        mUseCase.setDay2(list2.get(1).getValue());
                    }

                    // Starts a refresh of the list so the new criteria take effect.
                    ptrClassicFrameLayout.autoRefresh(false);
                }
            });
        }

        return popupFilterWindow;
    }

    @Override
    protected BaseItemClickableAdapter getAdapter() {
        // `fragmentType` becomes the adapter's `type`.
        return new AnalyzeDataAdapter(mContext, mData, fragmentType);
    }

    @Override
    protected LstPerfUsrU getUseCase() {
        return new LstPerfUsrU();
    }

    @Override
    public void onItemClick(View v, int position) {
        // The cast is needed because the base adapter returns items untyped; `position` indexes
        // the shown list.
        PerfUsrEntity entity = (PerfUsrEntity) mAdapter.getItem(position);
        // Opens the detail screen for the row's `ppid` and `eid`.
        startActivity(ShenPiDetail.getIntent(mContext, entity.getPpid(), true, 101, entity.getEid()));
    }

    @Override
    protected void onSearchTextChange(String s) {
        // Only stores the keyword; the next load sends it.
        mUseCase.setKeyword(s);
    }
}
