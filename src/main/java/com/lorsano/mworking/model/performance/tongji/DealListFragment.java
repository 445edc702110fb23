/*
 * Lists deals page by page through GetDealU, either for the signed-in user or for a user picked
 * from the header. Creation starts two lookups, the client names and the "deal" classifications,
 * and the filter popup is later built from whatever has arrived. Committing the filter resets the
 * use case, copies the chosen criteria into it and starts a refresh, and loadData then fetches
 * with those criteria. Picking a user through the header discards the cached filter map and popup,
 * fetches that user's clients, points the use case at that user and reloads. Tapping a row opens
 * the deal with request code 5, and an OK result reloads the list.
 */
package com.lorsano.mworking.model.performance.tongji;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.chat.EMChatEntity;
import com.lorsano.mworking.model.performance.BaseFilterFragment;
import com.lorsano.mworking.model.performance.BaseItemClickableAdapter;
import com.lorsano.mworking.widget.filter.FilterChildEntity;
import com.lorsano.mworking.widget.filter.PopupFilterWindow;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import mvp.model.bean.category.Classification;
import mvp.model.bean.chat.User;
import mvp.model.bean.performance.DealEntity;
import mvp.model.bean.performance.DealEntityWrapper;
import mvp.model.bean.user.UserInfo;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.category.ClassificationU;
import mvp.usecase.domain.performance.GetDealU;
import mvp.usecase.domain.performance.LstDealClientU;

public class DealListFragment extends BaseFilterFragment<DealEntity, GetDealU> {
    /**
     * Lists the clients of the viewed user. It stays null until getDealClient succeeds and is
     * nulled again when a new user is picked.
     */
    private LstDealClientU dealClientUseCase;
    private List<String> clientList;
    /**
     * Stays null until the classification request succeeds. While it is null, showFilter leaves
     * out the earning-type section.
     */
    private List<Classification> dealType;

    public static DealListFragment newInstance(int type, String name) {
        DealListFragment fragment = new DealListFragment();
        Bundle args = new Bundle();
        fragment.setFragmentName(name);
        args.putInt("BaseFilterFragmentType", type);
        args.putString("BaseFilterFragmentName", name);
        fragment.setArguments(args);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be created before getDealClient runs, since that method sets the eid on it and
        // executes it.
        dealClientUseCase = new LstDealClientU();
        loadDealType();
        getDealClient();
    }

    @Override
    protected void onSearchTextChange(String acc) {

    }

    @Override
    protected BaseItemClickableAdapter getAdapter() {
        return new DealListAdapter(mContext, mData);
    }

    @Override
    public PopupFilterWindow showFilter() {
        // The map and the popup are built once per viewed person. Later calls reuse them, so checks
        // and entered values stay between openings.
        if (filterHashMap == null) {
            filterHashMap = new LinkedHashMap<>();

            // A missing client list simply leaves its section out. Because the map is then cached,
            // the section stays out until a user pick clears filterHashMap.
            if (clientList != null) {
                List<FilterChildEntity> leagues = new ArrayList<>();
                for (String client : clientList) {
                    // The client name serves as both label and value, so onCommit passes the name
                    // itself to setClient.
                    leagues.add(new FilterChildEntity(client, client, 1));
                }
                filterHashMap.put(getString(R.string.filter_client_name), leagues);
            }

            List<FilterChildEntity> dealTimes = new ArrayList<>();
            dealTimes.add(new FilterChildEntity(getString(R.string.text_filter_start_time), getString(R.string.text_filter_select_time), 2));
            dealTimes.add(new FilterChildEntity(getString(R.string.text_filter_end_time), getString(R.string.text_filter_select_time), 2));
            filterHashMap.put(getString(R.string.filter_deal_time), dealTimes);

            List<FilterChildEntity> amounts = new ArrayList<>();
            // The amount fields start empty, and onCommit skips an empty bound rather than parsing
            // it.
            amounts.add(new FilterChildEntity(getString(R.string.filter_min_amount), "", 3));
            amounts.add(new FilterChildEntity(getString(R.string.filter_max_amount), "", 3));
            filterHashMap.put(getString(R.string.filter_deal_amount), amounts);

            if (dealType != null) {
                List<FilterChildEntity> dealTypes = new ArrayList<>();
                for (Classification type : dealType) {
                    // The numeric tag is stored as text here and read back with Integer.parseInt
                    // in onCommit.
                    dealTypes.add(new FilterChildEntity(type.getName(), type.getTag() + "", 1));
                }
                filterHashMap.put(getString(R.string.filter_earning_type), dealTypes);
            }

        }

        if (popupFilterWindow == null) {
            popupFilterWindow = new PopupFilterWindow(mContext, filterHashMap);
            popupFilterWindow.setOnCommitListener(new PopupFilterWindow.OnCommitListener() {
                @Override
                public void onCommit() {
                    // Clearing first stops criteria from an earlier commit from carrying over when
                    // a choice is removed.
                    mUseCase.reset();
                    List<FilterChildEntity> clients = filterHashMap.get(getString(R.string.filter_client_name));
                    if (clients != null) {
                        // Only the first checked client counts, because of the break. The
                        // earning-type loop below uses the same rule.
                        for (FilterChildEntity entity : clients) {
                            if (entity.isChecked()) {
                                mUseCase.setClient(entity.getValue());
                                break;
                            }
                        }
                    }

                    List<FilterChildEntity> category = filterHashMap.get(getString(R.string.filter_earning_type));
                    if (category != null) {
                        for (FilterChildEntity entity : category) {
                            if (entity.isChecked()) {
                                mUseCase.setCategory(Integer.parseInt(entity.getValue()));
                                break;
                            }
                        }
                    }

                    List<FilterChildEntity> amounts = filterHashMap.get(getString(R.string.filter_deal_amount));

                    // Text that is not a number or that falls outside int shows a toast and returns
                    // before the refresh.
                    try {
                        if (!TextUtils.isEmpty(amounts.get(0).getValue())) {
                            mUseCase.setMin(Integer.parseInt(amounts.get(0).getValue()));
                        }
                        if (!TextUtils.isEmpty(amounts.get(1).getValue())) {
                            mUseCase.setMax(Integer.parseInt(amounts.get(1).getValue()));
                        }
                    } catch (NumberFormatException e) {
                        Toast.makeText(mContext, "筛选金额填写错误，请重新填写", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Rejects a range such as min 500 with max 100 before any refresh starts.
                    if (mUseCase.getMin() > mUseCase.getMax()) {
                        Toast.makeText(mContext, "筛选金额填写错误，请重新填写", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    List<FilterChildEntity> times = filterHashMap.get(getString(R.string.filter_deal_time));
                    // A time bound is applied only if its entry is checked. An entry left
                    // unchecked leaves that side of the range open.
                    if (times.get(0).isChecked()) {
                        mUseCase.setDay1(times.get(0).getValue());
                    }
                    if (times.get(1).isChecked()) {
                        mUseCase.setDay2(times.get(1).getValue());
                    }

                    // Starts the list reload with the criteria just set.
                    ptrClassicFrameLayout.autoRefresh(false);

                }
            });
        }


        return popupFilterWindow;
    }

    @Override
    protected GetDealU getUseCase() {
        return new GetDealU();
    }

    @Override
    protected void loadData(final boolean isRefresh) {
        // currentPage is set before every request, so a refresh and a load-more differ only in
        // which page is asked for.
        mUseCase.setPage(currentPage);
        mUseCase.execute(new BaseSubscriber<DealEntityWrapper>(mContext) {
            @Override
            public void onResponseSuccess(DealEntityWrapper data) {
                List<DealEntity> d = data.getResult();
                // A refresh replaces the list and switches between the empty view and the list, so
                // zero results hide the list and show noneResultView. A later page is appended to
                // the list.
                if (isRefresh) {
                    mData.clear();
                    mData.addAll(d);
                    if (d.size() <= 0) {
                        noneResultView.setVisibility(View.VISIBLE);
                        ptrClassicFrameLayout.setVisibility(View.GONE);
                    } else {
                        noneResultView.setVisibility(View.GONE);
                        ptrClassicFrameLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    mData.addAll(d);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Ends the pull-to-refresh indicator once the request finishes.
                ptrClassicFrameLayout.refreshComplete();
            }
        });

    }

    @Override
    public void onItemClick(View view, int position) {
        DealEntity entity = (DealEntity) mAdapter.getItem(position);
        // Opens the tapped deal with mode 3 and its did. Request code 5 is what onActivityResult
        // checks to decide on a plain reload.
        startActivityForResult(ChengJiaoMain.getIntent(mContext, 3, entity.getDid()), 5);
        getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result that carries data is read as a picked User from the "data" extra.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            refresh();
        } else if (data != null) {
            user = (User) data.getParcelableExtra("data");
            updateHeaderViewUI();
            // Dropping the client list, filter map and popup makes the next showFilter rebuild
            // them for the new user, so no checks made for the previous person remain.
            clientList = null;
            filterHashMap = null;
            popupFilterWindow = null;
            getDealClient();
            // Clears the old criteria before setting the picked user's eid, so the reload shows
            // only that user's deals with no filter.
            mUseCase.reset();
            mUseCase.setEid(user.getUsername());
            refresh();
        }
    }

    private View headerView;
    private SimpleDraweeView avatar;
    private TextView userName;
    private TextView userDpt;
    private User user;

    @Override
    protected void initSearch() {
        // The header view is inflated once and reused. Clearing the wrapper first means the header
        // is never added while it is still attached to it.
        searchWrapper.removeAllViews();
        if (headerView == null) {
            headerView = inflater
                    .inflate(R.layout.layout_deal_header, null);
        }
        searchWrapper.addView(headerView);
        avatar = (SimpleDraweeView) headerView.findViewById(R.id.avatar);
        userName = (TextView) headerView.findViewById(R.id.name);
        userDpt = (TextView) headerView.findViewById(R.id.department);
        searchWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 0 opens the picker. Its result has no own branch and is handled by
                // the data branch of onActivityResult.
                startActivityForResult(PickClientActivityCopy.getIntent(mContext), 0);
            }
        });
        updateHeaderViewUI();
    }

    /**
     * Does nothing until initSearch has inflated the header. After that it is called again
     * whenever the user changes.
     */
    private void updateHeaderViewUI() {
        if (headerView != null) {
            String ds1;
            String ds2;
            // With no picked user, the header shows the signed-in user. Otherwise
            // it shows the picked user's nick, department and role.
            if (user == null) {
                userName.setText(UserInfo.getUserInfo().getName());
                ds1 = SPHelper.getDpt();
                ds2 = SPHelper.getRole();
                userDpt.setText(ds1 + " | " + ds2);
                EMChatEntity.setUserAvatar(SPHelper.getEid(), avatar);
            } else {
                String eid = user.getUsername();
                String eidname = user.getNick();
                String department = user.getDepartment2();
                String role = user.getRole2();
                userName.setText(eidname);
                userDpt.setText(department + " | " + role);
                EMChatEntity.setUserAvatar(eid, avatar);
            }
        }
    }

    private void getDealClient() {
        showProgressDialog();
        // Asks for the picked user's clients if there is one, and otherwise for the signed-in
        // user's clients from SPHelper.
        if (user == null) {
            dealClientUseCase.setEid(SPHelper.getEid());
        } else {
            dealClientUseCase.setEid(user.getUsername());
        }
        dealClientUseCase.execute(new BaseSubscriber<List<String>>(mContext) {
            @Override
            public void onResponseSuccess(List<String> data) {
                // A success replaces clientList wholesale, and the progress dialog closes in
                // onCompleted.
                clientList = data;
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideProgressDialog();
            }
        });
    }

    private void loadDealType() {
        showProgressDialog();
        // Fetches the classifications of the "deal" category, which become the earning-type
        // options in the filter.
        new ClassificationU("deal").execute(new BaseSubscriber<List<Classification>>(mContext) {
            @Override
            public void onResponseSuccess(List<Classification> data) {
                hideProgressDialog();
                dealType = data;
            }
        });
    }
}
