/*
 * Shows one paged, searchable and filterable list of goals, either team or personal depending on
 * the type it is created with. The type is passed to the list use case and also decides which
 * detail screen an item opens. Search text and filter choices are written into the use case before
 * data loads. loadData fetches the current page and either replaces the list (on refresh) or
 * appends to it, and the pull-to-refresh layout is stopped when the request completes. A
 * successful return from a detail screen reloads the list.
 */
package com.lorsano.mworking.model.performance.mubiao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.performance.BaseFilterFragment;
import com.lorsano.mworking.model.performance.BaseItemClickableAdapter;
import com.lorsano.mworking.model.performance.mubiao.edit.PGerenD;
import com.lorsano.mworking.model.performance.mubiao.edit.PTeamD;
import com.lorsano.mworking.widget.filter.FilterChildEntity;
import com.lorsano.mworking.widget.filter.PopupFilterWindow;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import mvp.model.bean.performance.MubiaoWR;
import mvp.usecase.domain.performance.LstPerfGoalU;

public class GoalsListFragment extends BaseFilterFragment<MubiaoWR.Mubiao, LstPerfGoalU> {

    public static final int GOAL_TYPE_TEAM = 1;
    public static final int GOAL_TYPE_PERSONAL = 2;

    /**
     * The type and name go into the arguments bundle so Android can restore them if the fragment
     * is re-created. The name is also set on the fragment directly.
     */
    public static GoalsListFragment newInstance(int type, String name) {
        GoalsListFragment fragment = new GoalsListFragment();
        fragment.setFragmentName(name);
        Bundle args = new Bundle();
        args.putInt("BaseFilterFragmentType", type);
        args.putString("BaseFilterFragmentName", name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 7 and 8 both trigger a reload; item clicks start their detail screens with code 7.
        if ((requestCode == 7 || requestCode == 8) && resultCode == Activity.RESULT_OK) {
            refresh();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        query.setHint(R.string.hint_search_goal);
    }

    @Override
    protected void loadData(final boolean isRefresh) {
        // The use case is told which page to fetch, using currentPage as it stands at call time.
        mUseCase.setPage(currentPage);
        mUseCase.execute(new BaseSubscriber<MubiaoWR>(mContext) {
            @Override
            public void onResponseSuccess(MubiaoWR data) {
                // On refresh the old rows are dropped. An empty first page swaps the list for the
                // no-result view: for example, a search with no matches hides
                // ptrClassicFrameLayout and shows noneResultView.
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
                    // A non-refresh load appends the next page and leaves the empty-view state
                    // untouched.
                    mData.addAll(data.getList());
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Stops the pull-to-refresh indicator once the request finishes.
                ptrClassicFrameLayout.refreshComplete();
            }
        });
    }

    @Override
    public PopupFilterWindow showFilter() {
        // The filter groups are built once and reused, so checked states persist between openings
        // of the popup. The LinkedHashMap keeps the target-type group above the target-time group.
        if (filterHashMap == null) {
            filterHashMap = new LinkedHashMap<String, List<FilterChildEntity>>();

            List<FilterChildEntity> titleList = new ArrayList<FilterChildEntity>();
            // The second argument is the value handed to the use case: 1, 2 and 3 for the three
            // categories, and 0 for all.
            titleList.add(new FilterChildEntity(getString(R.string.text_filter_common_objective), "1", 1));
            titleList.add(new FilterChildEntity(getString(R.string.text_filter_sales_volume), "2", 1));
            titleList.add(new FilterChildEntity(getString(R.string.text_filter_back_amount), "3", 1));
            titleList.add(new FilterChildEntity(getString(R.string.text_filter_all), "0", 1));
            filterHashMap.put(getString(R.string.text_filter_target_type), titleList);

            List<FilterChildEntity> timeList = new ArrayList<FilterChildEntity>();
            timeList.add(new FilterChildEntity(getString(R.string.text_filter_start_time), getString(R.string.text_filter_select_time), 2));
            timeList.add(new FilterChildEntity(getString(R.string.text_filter_end_time), getString(R.string.text_filter_select_time), 2));
            filterHashMap.put(getString(R.string.text_filter_target_time), timeList);
        }

        // The popup is also created only once, and its listener reads the shared filterHashMap on
        // every commit.
        if (popupFilterWindow == null) {
            popupFilterWindow = new PopupFilterWindow(mContext, filterHashMap);
            popupFilterWindow.setOnCommitListener(new PopupFilterWindow.OnCommitListener() {
                @Override
                public void onCommit() {
                    // Checked options are applied on top of the use case's reset state on every
                    // commit.
                    mUseCase.reset();

                    List<FilterChildEntity> category = filterHashMap.get(getString(R.string.text_filter_target_type));
                    // Only the first checked category is used. For example, with sales volume
                    // checked, its value "2" is parsed and setCategory(2) is called. If none is
                    // checked, no category is set.
                    for (FilterChildEntity f : category) {
                        if (f.isChecked()) {
                            mUseCase.setCategory(Integer.parseInt(f.getValue()));
                            break;
                        }
                    }

                    List<FilterChildEntity> day = filterHashMap.get(getString(R.string.text_filter_target_time));

                    // Index 0 is the start time and 1 the end time, matching the order they were
                    // added. Each date is applied only if its entry is checked.
                    if (day.get(0).isChecked()) {
                        mUseCase.setDay1(day.get(0).getValue());
                    }

                    if (day.get(1).isChecked()) {
                        mUseCase.setDay2(day.get(1).getValue());
                    }

                    // Starts a reload through the pull-to-refresh layout so the list reflects the
                    // new filters.
                    ptrClassicFrameLayout.autoRefresh(false);
                }
            });
        }

        return popupFilterWindow;
    }

    @Override
    protected BaseItemClickableAdapter getAdapter() {
        return new GoalsListAdapter(mContext, mData);
    }

    @Override
    protected LstPerfGoalU getUseCase() {
        // The use case is built with this fragment's goal type, 1 for team or 2 for personal.
        return new LstPerfGoalU(fragmentType);
    }

    @Override
    protected void onSearchTextChange(String s) {
        // Stores the keyword in the use case for the next request.
        mUseCase.setKeyword(s);
    }

    @Override
    public void onItemClick(View v, int position) {
        // The clicked goal's pgid is passed to the team or personal detail screen. Both use
        // request code 7, which onActivityResult answers with a reload; any other type does
        // nothing.
        if (fragmentType == GoalsListFragment.GOAL_TYPE_TEAM) {
            startActivityForResult(new Intent(mContext, PTeamD.class).putExtra("pgid", mData.get(position).getPgid()), 7);
            getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        } else if (fragmentType == GoalsListFragment.GOAL_TYPE_PERSONAL) {
            startActivityForResult(new Intent(mContext, PGerenD.class).putExtra("pgid", mData.get(position).getPgid()), 7);
            getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        }
    }




}
