/*
 * Shows one paged list of assessments, either to-do or done, with a filter popup, keyword search
 * and detail screens. The type chosen in newInstance selects both the adapter behavior and the
 * LstPerfActU use case. That use case holds the page, the filter and the keyword. loadData runs it
 * and merges the result into mData. The filter popup writes its choices into the use case and then
 * triggers a refresh, and returning from a detail screen with RESULT_OK refreshes as well.
 */
package com.lorsano.mworking.model.performance.pinggu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.performance.BaseFilterFragment;
import com.lorsano.mworking.model.performance.BaseItemClickableAdapter;
import com.lorsano.mworking.widget.filter.FilterChildEntity;
import com.lorsano.mworking.widget.filter.PopupFilterWindow;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import mvp.model.bean.performance.AssessmentEntity;
import mvp.model.bean.performance.AssessmentListWrapper;
import mvp.usecase.domain.performance.LstPerfActU;

public class AssessmentListFragment extends BaseFilterFragment<AssessmentEntity, LstPerfActU> {

    public final static int ASSESSMENT_TYPE_TODO = 0;
    public final static int ASSESSMENT_TYPE_DONE = 1;

    /**
     * Stores the type in the arguments under BaseFilterFragmentType, together with the title.
     * fragmentType, which getAdapter, getUseCase and onItemClick branch on, is supplied by the
     * base fragment.
     */
    public static AssessmentListFragment newInstance(int type, String title) {
        AssessmentListFragment fragment = new AssessmentListFragment();
        fragment.setFragmentName(title);
        Bundle bundle = new Bundle();
        bundle.putInt("BaseFilterFragmentType", type);
        bundle.putString("BaseFilterFragmentName", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    protected void loadData(boolean isRefresh) {
        // Passes the base fragment's currentPage to the use case before each request, so that
        // value decides which page is fetched.
        mUseCase.setPage(currentPage);
        mUseCase.execute(new BaseSubscriber<AssessmentListWrapper>(mContext) {
            @Override public void onResponseSuccess(AssessmentListWrapper wrapper) {
                List<AssessmentEntity> data = wrapper.getResult();

                // A refresh replaces mData and swaps in noneResultView when nothing came back; for
                // example, zero results hide the list and show the empty view. A load-more only
                // appends, and an empty page changes no visibility.
                if (isRefresh) {
                    //刷新时清空列表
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
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Ends the pull-to-refresh state once the request completes, including a refresh
                // started by autoRefresh after a filter commit.
                ptrClassicFrameLayout.refreshComplete();
            }
        });
    }

    @Override
    public PopupFilterWindow showFilter() {
        //值为0代表全部
        if (filterHashMap == null) {
            filterHashMap = new LinkedHashMap<>();
            List<FilterChildEntity> typeList = new ArrayList<>();//类型
            typeList.add(new FilterChildEntity(getString(R.string.text_filter_self_assessment), "2", 1));
            typeList.add(new FilterChildEntity(getString(R.string.text_filter_grade), "1", 1));//打分
            typeList.add(new FilterChildEntity(getString(R.string.text_filter_re_grade), "3", 1));//复评
            typeList.add(new FilterChildEntity(getString(R.string.text_filter_all), "0", 1));
            filterHashMap.put(getString(R.string.text_filter_assessment_type), typeList);

            List<FilterChildEntity> objList = new ArrayList<>();//目标
            objList.add(new FilterChildEntity(getString(R.string.text_filter_evaluation_personal), "2", 1));
            objList.add(new FilterChildEntity(getString(R.string.text_filter_evaluation_depart), "1", 1));
            objList.add(new FilterChildEntity(getString(R.string.text_filter_all), "0", 1));
            filterHashMap.put(getString(R.string.text_filter_evaluation_obj), objList);

            List<FilterChildEntity> categoryList = new ArrayList<>();//类型
            categoryList.add(new FilterChildEntity(getString(R.string.text_filter_evaluation_type_month_exam), "1", 1));
            categoryList.add(new FilterChildEntity(getString(R.string.text_filter_evaluation_type_quarter_exam), "2", 1));
            categoryList.add(new FilterChildEntity(getString(R.string.text_filter_evaluation_type_year_exam), "3", 1));
            categoryList.add(new FilterChildEntity(getString(R.string.text_filter_all), "0", 1));
            filterHashMap.put(getString(R.string.text_filter_evaluation_type), categoryList);

            List<FilterChildEntity> timeList = new ArrayList<>();//时间
            // Time entries start with the select-time text as their value. When checked, that
            // value is passed as is to setDay1 or setDay2.
            timeList.add(new FilterChildEntity(getString(R.string.text_filter_start_time), getString(R.string.text_filter_select_time), 2));
            timeList.add(new FilterChildEntity(getString(R.string.text_filter_end_time), getString(R.string.text_filter_select_time), 2));
            filterHashMap.put(getString(R.string.text_filter_evaluation_time), timeList);
        }
        // The popup is created once and shares filterHashMap, and onCommit reads the checked
        // states back from that same map.
        if (popupFilterWindow == null) {
            popupFilterWindow = new PopupFilterWindow(mContext, filterHashMap);
            popupFilterWindow.setOnCommitListener(new PopupFilterWindow.OnCommitListener() {
                @Override
                public void onCommit() {
                    // Resetting first means a section with nothing checked keeps its reset value
                    // rather than an earlier choice.
                    mUseCase.reset();//重置filter条件

                    // In each code section the first checked entry wins and its value is parsed as
                    // an int. For example, checking the grade entry sends setType(1), which is the
                    // type the adapter labels as scoring.
                    List<FilterChildEntity> list = filterHashMap.get(getString(R.string.text_filter_assessment_type));//类型
                    for (FilterChildEntity f : list) {
                        if (f.isChecked()) {
                            mUseCase.setType(Integer.parseInt(f.getValue()));

                            break;
                        }
                    }
                    List<FilterChildEntity> objList = filterHashMap.get(getString(R.string.text_filter_evaluation_obj));//目标
                    for (FilterChildEntity f : objList) {
                        if (f.isChecked()) {
                            mUseCase.setPart(Integer.parseInt(f.getValue()));

                            break;
                        }
                    }
                    List<FilterChildEntity> categoryList = filterHashMap.get(getString(R.string.text_filter_evaluation_type));//类型
                    for (FilterChildEntity f : categoryList) {
                        if (f.isChecked()) {
                            mUseCase.setCategory(Integer.parseInt(f.getValue()));
                            break;
                        }
                    }
                    List<FilterChildEntity> timeList = filterHashMap.get(getString(R.string.text_filter_evaluation_time));//时间
                    // Index 0 is the start time and index 1 the end time, and each is applied only
                    // when checked.
                    if (timeList.get(0).isChecked()) {
                        mUseCase.setDay1(timeList.get(0).getValue());
                    }
                    if (timeList.get(1).isChecked()) {
                        mUseCase.setDay2(timeList.get(1).getValue());
                    }

                    // Starts a pull-to-refresh so the list reloads under the new conditions.
                    ptrClassicFrameLayout.autoRefresh(false);
                }
            });
        }
        return popupFilterWindow;
    }

    @Override
    protected BaseItemClickableAdapter getAdapter() {
        return new AssessmentListAdapter(mContext, mData, fragmentType);
    }

    @Override
    protected LstPerfActU getUseCase() {
        return new LstPerfActU(fragmentType);
    }

    @Override
    public void onItemClick(View v, int position) {
        AssessmentEntity entity = (AssessmentEntity) mAdapter.getItem(position);
        // Both lists open the same detail intent for the item's pfid. Only the request code
        // differs, 5 for to-do and 6 for done, and onActivityResult accepts either.
        switch (fragmentType) {
            case ASSESSMENT_TYPE_TODO:
                startActivityForResult(PingGuBase.getIntent(mContext, entity.getPfid()), 5);
                break;
            case ASSESSMENT_TYPE_DONE:
                startActivityForResult(PingGuBase.getIntent(mContext, entity.getPfid()), 6);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 5 || requestCode == 6) && resultCode == Activity.RESULT_OK) {
            refresh();
        }
    }

    @Override
    protected void onSearchTextChange(String keyword) {
        // Only stores the keyword on the use case; nothing reloads here, so the keyword applies
        // from the next load.
        mUseCase.setKeyword(keyword);
    }
}
