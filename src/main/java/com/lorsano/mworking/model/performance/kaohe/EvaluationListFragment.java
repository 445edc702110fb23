/*
 * One evaluation list page, configured by a type key: 1 is about me, 2 is mine and 3 is the
 * template library. The type picks the LstPerfPlanU query, the adapter's row layout, which filter
 * groups appear and which screen a tap opens. loadData pages results into mData through the use
 * case. The filter popup's commit resets the use case, copies the checked choices into it and
 * starts a pull refresh. Screens opened from mine and template rows return with request codes 3
 * and 4, and a successful result refreshes the list.
 */
package com.lorsano.mworking.model.performance.kaohe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.performance.BaseFilterFragment;
import com.lorsano.mworking.model.performance.BaseItemClickableAdapter;
import com.lorsano.mworking.model.performance.kaohe.base.KaoHeDetailEdit;
import com.lorsano.mworking.model.performance.shenpi.ShenPiDetail;
import com.lorsano.mworking.widget.filter.FilterChildEntity;
import com.lorsano.mworking.widget.filter.PopupFilterWindow;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import mvp.model.bean.performance.EvaluationEntity;
import mvp.model.bean.performance.EvaluationEntityWR;
import mvp.usecase.domain.performance.LstPerfPlanU;

public class EvaluationListFragment extends BaseFilterFragment<EvaluationEntity, LstPerfPlanU> {

    public static final int EVALUATION_TYPE_ME = 1;//关于我的考核
    public static final int EVALUATION_TYPE_MINE = 2;//我的考核
    public static final int EVALUATION_TYPE_TEMPLATE = 3;//模版库

    /**
     * Set in onAttach only when the host implements OnItemSelected; otherwise it stays null.
     */
    private OnItemSelected onItemSelected;

    /**
     * Stores the type and name in the arguments Bundle so they survive fragment recreation; the
     * name is also set directly on the fragment.
     */
    public static EvaluationListFragment newInstance(int key, String fragmentName) {
        EvaluationListFragment fragment = new EvaluationListFragment();
        fragment.setFragmentName(fragmentName);
        Bundle bundle = new Bundle();
        bundle.putInt("BaseFilterFragmentType", key);
        bundle.putString("BaseFilterFragmentName", fragmentName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hint is set once the view exists, because query is part of the inflated view.
        query.setHint(R.string.hint_search_kaohe_name);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 3 and 4 are the ones onItemClick uses for mine and template rows; any other code
        // is ignored here.
        if ((requestCode == 3 || requestCode == 4) && resultCode == Activity.RESULT_OK) {
            refresh();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if(activity instanceof OnItemSelected){
            onItemSelected = (OnItemSelected) activity;
        }
    }

    @Override
    protected void loadData(final boolean isRefresh) {
        // The page is copied into the use case just before execute, so the request uses whatever
        // currentPage holds at that moment.
        mUseCase.setPage(currentPage);
        mUseCase.execute(new BaseSubscriber<EvaluationEntityWR>(mContext) {
            @Override
            public void onResponseSuccess(EvaluationEntityWR evaluationEntityWR) {
                List<EvaluationEntity> data = evaluationEntityWR.getList();
                // A refresh replaces mData and switches between the empty view and the list.
                // Example: a refresh returning 0 items shows noneResultView and hides the list.
                // Loading more only appends and leaves both views as they are.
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
                // Called on both paths so the new rows are drawn.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCompleted() {
                // Ends the pull-to-refresh indicator once the request completes, whether it
                // succeeded or not.
                super.onCompleted();
                ptrClassicFrameLayout.refreshComplete();
            }
        });

    }

    @Override
    public PopupFilterWindow showFilter() {
        // Built once and kept, so later calls reuse the same groups and the checked state of their
        // children.
        if (filterHashMap == null) {
            filterHashMap = new LinkedHashMap<>();
            //考核状态
            if (fragmentType == EVALUATION_TYPE_MINE) {
                List<FilterChildEntity> filterChildEntityList1 = new ArrayList<>();
                filterChildEntityList1.add(new FilterChildEntity(getString(R.string.text_filter_evaluation_state_uncommit), "0", 1));
                filterChildEntityList1.add(new FilterChildEntity(getString(R.string.text_filter_evaluation_unapprove), "1", 1));
                filterChildEntityList1.add(new FilterChildEntity(getString(R.string.text_filter_evaluation_state_effected), "2", 1));
                filterChildEntityList1.add(new FilterChildEntity(getString(R.string.text_filter_evaluation_state_unpass), "3", 1));
                filterChildEntityList1.add(new FilterChildEntity(getString(R.string.text_filter_all), "-1", 1));
                filterHashMap.put(getString(R.string.text_filter_evaluation_state), filterChildEntityList1);
            }
            //考核对象、
            List<FilterChildEntity> filterChildEntityList = new ArrayList<>();
            filterChildEntityList.add(new FilterChildEntity(getString(R.string.text_filter_evaluation_personal), "2", 1));
            filterChildEntityList.add(new FilterChildEntity(getString(R.string.text_filter_evaluation_depart), "1", 1));
            filterChildEntityList.add(new FilterChildEntity(getString(R.string.text_filter_all), "0", 1));
            filterHashMap.put(getString(R.string.text_filter_evaluation_obj), filterChildEntityList);
            //考核类型（月、季、年）
            List<FilterChildEntity> filterChildEntityList2 = new ArrayList<>();
            filterChildEntityList2.add(new FilterChildEntity(getString(R.string.text_filter_evaluation_type_month_exam), "1", 1));
            filterChildEntityList2.add(new FilterChildEntity(getString(R.string.text_filter_evaluation_type_quarter_exam), "2", 1));
            filterChildEntityList2.add(new FilterChildEntity(getString(R.string.text_filter_evaluation_type_year_exam), "3", 1));
            filterChildEntityList2.add(new FilterChildEntity(getString(R.string.text_filter_all), "0", 1));
            filterHashMap.put(getString(R.string.text_filter_evaluation_type), filterChildEntityList2);
            //考核时间选择
            List<FilterChildEntity> filterChildEntityList4 = new ArrayList<>();
            filterChildEntityList4.add(new FilterChildEntity(getString(R.string.text_filter_start_time), getString(R.string.text_filter_select_time), 2));
            filterChildEntityList4.add(new FilterChildEntity(getString(R.string.text_filter_end_time), getString(R.string.text_filter_select_time), 2));
            filterHashMap.put(getString(R.string.text_filter_evaluation_time), filterChildEntityList4);
        }
        // The popup is created once around filterHashMap and keeps this listener.
        if (popupFilterWindow == null) {
            popupFilterWindow = new PopupFilterWindow(mContext, filterHashMap);
            popupFilterWindow.setOnCommitListener(new PopupFilterWindow.OnCommitListener() {
                @Override
                public void onCommit() {
                    // The use case is reset before the checked choices are copied in; a group with
                    // no checked child sets nothing.
                    mUseCase.reset();
                    if (fragmentType == EVALUATION_TYPE_MINE) {
                        // Groups are looked up by the same string keys used to build the map, and
                        // this group exists only for the mine list, which matches this check.
                        List<FilterChildEntity> filterChildEntityList1 = filterHashMap.get(getString(R.string.text_filter_evaluation_state));
                        // The first checked child wins, and break stops there. Example: a checked
                        // all-status child passes -1 to setStatus.
                        for (FilterChildEntity child : filterChildEntityList1) {
                            if (child.isChecked()) {
                                mUseCase.setStatus(Integer.parseInt(child.getValue()));
                                break;
                            }
                        }
                    }
                    List<FilterChildEntity> filterChildEntityList = filterHashMap.get(getString(R.string.text_filter_evaluation_obj));
                    for (FilterChildEntity child : filterChildEntityList) {
                        if (child.isChecked()) {
                            mUseCase.setPart(Integer.parseInt(child.getValue()));
                            break;
                        }
                    }
                    List<FilterChildEntity> filterChildEntityList2 = filterHashMap.get(getString(R.string.text_filter_evaluation_type));
                    for (FilterChildEntity child : filterChildEntityList2) {
                        if (child.isChecked()) {
                            mUseCase.setCategory(Integer.parseInt(child.getValue()));
                            break;
                        }
                    }
                    List<FilterChildEntity> filterChildEntityList4 = filterHashMap.get(getString(R.string.text_filter_evaluation_time));
                    // Index 0 is the start time and index 1 the end time, in the order they were
                    // added.
                    if (filterChildEntityList4.get(0).isChecked()) {
                        mUseCase.setDay1(filterChildEntityList4.get(0).getValue());
                    }
                    if (filterChildEntityList4.get(1).isChecked()) {
                        mUseCase.setDay2(filterChildEntityList4.get(1).getValue());
                    }
                    // Reloads the list with the new filter.
                    ptrClassicFrameLayout.autoRefresh(false);

                }

            });

        }
        return popupFilterWindow;
    }

    @Override
    protected BaseItemClickableAdapter getAdapter() {
        // Passes fragmentType so the adapter picks the row layout for this list.
        return new EvaluationListAdapter(mContext, mData, fragmentType);
    }

    @Override
    protected LstPerfPlanU getUseCase() {
        // The use case is built with the list type, so each tab queries its own list.
        return new LstPerfPlanU(fragmentType);
    }

    @Override
    public void onItemClick(View view, int position) {
        EvaluationEntity entity = (EvaluationEntity) mAdapter.getItem(position);
        // A host that returns true has handled the tap, and the default navigation is skipped.
        if(onItemSelected != null && onItemSelected.onItemSelected(entity)){
            return;
        }
        // About-me rows open ShenPiDetail without expecting a result. Mine and template rows open
        // KaoHeDetailEdit for a result with request codes 3 and 4, and onActivityResult refreshes
        // on those codes.
        switch (fragmentType) {
            case EVALUATION_TYPE_ME:
                //关于我的考核
                startActivity(ShenPiDetail.getIntent(mContext, entity.getPpid(), true, 101, ""));
                break;
            case EVALUATION_TYPE_MINE:
                //我的考核
                startActivityForResult(KaoHeDetailEdit.getIntent(mContext, false, false, entity.getPpid()), 3);
                break;
            case EVALUATION_TYPE_TEMPLATE:
                //模版库
                startActivityForResult(KaoHeDetailEdit.getIntent(mContext, true, true, entity.getPpid()), 4);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onSearchTextChange(String text) {
        // Only stores the keyword in the use case; it takes effect on the next load.
        mUseCase.setKeyword(text);
    }

    /**
     * A host activity implements this to intercept item taps; returning true consumes the tap.
     */
    public interface OnItemSelected {
        boolean onItemSelected(EvaluationEntity entity);
    }
}
