/*
 * Lists performance approvals for one tab, to-do or done, chosen by the fragment type, on top of
 * the base filter list fragment. The type is fixed into the GetProgressU use case as its status
 * when the use case is built. The filter popup later sets the use case's category and starts a
 * refresh, and loadData pages the results into mData and the adapter. Tapping a row opens one of
 * two detail screens, picked by the row's category, and a RESULT_OK from either screen reloads the
 * list.
 */
package com.lorsano.mworking.model.performance.shenpi;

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
import com.lorsano.mworking.widget.filter.FilterChildEntity;
import com.lorsano.mworking.widget.filter.PopupFilterWindow;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import mvp.model.bean.attend.Audit2;
import mvp.model.bean.attend.Audit2Wrapper;
import mvp.usecase.domain.setting.GetProgressU;

public class ApprovalListFragment extends BaseFilterFragment<Audit2, GetProgressU> {

    /**
     * Values passed as fragmentType: getUseCase sends them as the status, and onItemClick treats
     * DONE as an approval that has already been handled.
     */
    public static final int APPROVAL_TYPE_TODO = 0;
    public static final int APPROVAL_TYPE_DONE = 1;

    /**
     * The type and name go into the arguments bundle, which Android keeps when the fragment is
     * re-created; the name is also set on the instance directly.
     */
    public static ApprovalListFragment newInstance(int fragmentType, String fragmentName) {
        ApprovalListFragment fragment = new ApprovalListFragment();
        fragment.setFragmentName(fragmentName);

        Bundle bundle = new Bundle();
        bundle.putInt("BaseFilterFragmentType", fragmentType);
        bundle.putString("BaseFilterFragmentName", fragmentName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        query.setHint(R.string.hint_search_kaohe_name);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    protected void onSearchTextChange(String charSequence) {

    }

    @Override
    protected void loadData(final boolean isRefresh) {
        // The page number is copied into the use case before each call, so currentPage must
        // already point at the page wanted.
        mUseCase.setPage_no(currentPage);
        mUseCase.execute(new BaseSubscriber<Audit2Wrapper>(mContext) {

            @Override
            public void onResponseSuccess(Audit2Wrapper data) {
                List<Audit2> list = data.getResult();
                // A refresh replaces mData and switches between the empty view and the list. An
                // empty first page shows noneResultView and hides the list. A load-more that
                // returns zero items appends nothing and leaves both views as they are.
                if (isRefresh) {
                    mData.clear();
                    mData.addAll(list);
                    if (list.size() <= 0) {
                        noneResultView.setVisibility(View.VISIBLE);
                        ptrClassicFrameLayout.setVisibility(View.GONE);
                    } else {
                        noneResultView.setVisibility(View.GONE);
                        ptrClassicFrameLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    mData.addAll(list);
                }

                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCompleted() {

                super.onCompleted();
                // Ends the pull-to-refresh indicator; the null check covers the layout being gone
                // by the time the call completes.
                if (ptrClassicFrameLayout != null) {
                    ptrClassicFrameLayout.refreshComplete();
                }
            }

        });
    }

    @Override
    public PopupFilterWindow showFilter() {
        // The map and the window are built once and then reused, so the checked option stays in
        // the entities between openings; LinkedHashMap keeps the groups in insertion order.
        if (filterHashMap == null) {
            filterHashMap = new LinkedHashMap<>();

            List<FilterChildEntity> childEntities = new ArrayList<>();
            // Each option's value is the category number sent to the use case, with "0" for the
            // all option.
            childEntities.add(new FilterChildEntity(getString(R.string.text_filter_all), "0", 1));
            childEntities.add(new FilterChildEntity("方案审批", "101", 1));
            childEntities.add(new FilterChildEntity("成绩审批", "104", 1));
            childEntities.add(new FilterChildEntity("申诉审批", "105", 1));
            filterHashMap.put(getString(R.string.text_filter_perf_approval), childEntities);
        }

        if (popupFilterWindow == null) {
            popupFilterWindow = new PopupFilterWindow(mContext, filterHashMap);
            popupFilterWindow.setOnCommitListener(new PopupFilterWindow.OnCommitListener() {
                @Override
                public void onCommit() {
                    List<FilterChildEntity> childEntities = filterHashMap.get(getString(R.string.text_filter_perf_approval));
                    for (FilterChildEntity f : childEntities) {
                        // The first checked option wins: picking all gives setCategory(0), and if
                        // none is checked the previous category stays. Each value must parse as an
                        // int, or parseInt throws.
                        if (f.isChecked()) {
                            mUseCase.setCategory(Integer.parseInt(f.getValue()));
                            break;
                        }
                    }

                    // Starts a refresh so the list is reloaded with the new category.
                    ptrClassicFrameLayout.autoRefresh(false);
                }
            });
        }

        return popupFilterWindow;
    }

    @Override
    protected BaseItemClickableAdapter getAdapter() {
        return new ApprovalListAdapter(mContext, mData, fragmentType);
    }

    @Override
    protected GetProgressU getUseCase() {
        GetProgressU useCase = new GetProgressU("perf");
        useCase.setRole(2);
        useCase.setStatus(fragmentType);
        return useCase;
    }

    @Override
    public void onItemClick(View view, int position) {
        boolean shenpiDone = fragmentType == APPROVAL_TYPE_DONE;
        Audit2 audit2 = (Audit2) mAdapter.getItem(position);
        // Categories 104, 105 and 106 open ShenPiDetail with the item's para, category and eid.
        // Any other category opens KaoHeDetailEdit with fromShensu set. Both screens get pid and
        // shenpiDone and use request code 1.
        if (audit2.getCategory() == 105 || audit2.getCategory() == 106 || audit2.getCategory() == 104) {
            startActivityForResult(ShenPiDetail.getIntent(mContext, audit2.getPara(), false, audit2.getCategory(), audit2.getEid())
                    .putExtra("pid", audit2.getPid())
                    .putExtra("shenpiDone", shenpiDone), 1);
        } else {
            startActivityForResult(KaoHeDetailEdit.getIntent(mContext, false, false, audit2.getPara())
                    .putExtra("fromShensu", true)
                    .putExtra("pid", audit2.getPid())
                    .putExtra("shenpiDone", shenpiDone), 1);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts: a RESULT_OK from a detail screen reloads the list with
        // isRefresh true, which replaces its rows.
        if (resultCode == Activity.RESULT_OK) {
            loadData(true);
        }
    }
}
