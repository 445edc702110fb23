/*
 * Shows a paged, filterable list of deal payments for the signed-in user or for a user picked from
 * the header. onCreate starts two async loads, deal types and the user's client names, and keeps
 * their results in fields that showFilter reads only when it first builds its filter map.
 * Committing the popup resets GetDealPayU, copies the checked values into it and starts a refresh,
 * while loadData fetches the current page. Picking another user in onActivityResult swaps the
 * header, drops the cached clients, map and popup, and reloads for that user's eid.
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
import mvp.model.bean.performance.DealPayEntity;
import mvp.model.bean.performance.DealPayEntityWrapper;
import mvp.model.bean.user.UserInfo;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.category.ClassificationU;
import mvp.usecase.domain.performance.GetDealPayU;
import mvp.usecase.domain.performance.LstDealClientU;

public class DealPayFragment extends BaseFilterFragment<DealPayEntity, GetDealPayU> {
    /**
     * Deal categories from loadDealType; null until that response arrives, and while null the
     * filter map gets no earning-type section.
     */
    private List<Classification> dealType;
    /**
     * Client names for the current eid, set by getDealClient; null means the filter map is built
     * without a client section.
     */
    private List<String> clientList;
    /**
     * User picked from the header; null means the signed-in user, whose eid comes from SPHelper.
     */
    private User user;
    //use for get deal client for user
    private LstDealClientU dealClientUseCase;
    private View headerView;
    private SimpleDraweeView avatar;
    private TextView userName;
    private TextView userDpt;

    /**
     * Stores the type and title in the argument bundle under the BaseFilterFragment keys and also
     * sets the fragment name directly.
     */
    public static DealPayFragment newInstance(int type, String title) {
        DealPayFragment fragment = new DealPayFragment();
        Bundle args = new Bundle();
        fragment.setFragmentName(title);
        args.putInt("BaseFilterFragmentType", type);
        args.putString("BaseFilterFragmentName", title);
        fragment.setArguments(args);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both loads start before any view exists, so dealType and clientList may still be null
        // when the filter is first opened.
        super.onCreate(savedInstanceState);
        dealClientUseCase = new LstDealClientU();
        loadDealType();
        getDealClient();
    }

    @Override
    protected void onSearchTextChange(String newText) {
        //not use
    }

    @Override
    protected BaseItemClickableAdapter getAdapter() {
        return new DealPayListAdapter(mContext, mData);
    }

    @Override
    public PopupFilterWindow showFilter() {
        // The map is built once and cached, and the LinkedHashMap keeps its sections in insertion
        // order: client, pay-back time, amount, earning type. A list that loads after the map
        // exists is not added unless the map is cleared, as onActivityResult does.
        if (filterHashMap == null) {
            filterHashMap = new LinkedHashMap<>();
            if (clientList != null) {
                List<FilterChildEntity> clientNameList = new ArrayList<>();
                for (String name : clientList) {
                    // The name is both label and value, so the value later passed to setClient is
                    // the client name itself.
                    FilterChildEntity entity = new FilterChildEntity(name, name, 1);
                    clientNameList.add(entity);
                }
                filterHashMap.put(getString(R.string.filter_client_name), clientNameList);
            }

            List<FilterChildEntity> payBackTimeList = new ArrayList<>();
            payBackTimeList.add(new FilterChildEntity(getString(R.string.text_filter_start_time), getString(R.string.text_filter_select_time),
                    2));
            payBackTimeList.add(new FilterChildEntity(getString(R.string.text_filter_end_time), getString(R.string.text_filter_select_time),
                    2));
            filterHashMap.put(getString(R.string.filter_pay_back_time), payBackTimeList);

            List<FilterChildEntity> amountList = new ArrayList<>();
            amountList.add(new FilterChildEntity(getString(R.string.filter_min_amount), "",
                    3));
            amountList.add(new FilterChildEntity(getString(R.string.filter_max_amount), "",
                    3));
            filterHashMap.put(getString(R.string.filter_pay_back_amount), amountList);

            if (dealType != null) {
                List<FilterChildEntity> dealTypeList = new ArrayList<>();
                for (Classification classification : dealType) {
                    // The tag is stored as a string here and parsed back to int in onCommit.
                    FilterChildEntity entity = new FilterChildEntity(classification.getName(), classification.getTag() +
                            "", 1);
                    dealTypeList.add(entity);
                }
                filterHashMap.put(getString(R.string.filter_earning_type), dealTypeList);
            }

        }
        if (popupFilterWindow == null) {
            popupFilterWindow = new PopupFilterWindow(mContext, filterHashMap);
            popupFilterWindow.setOnCommitListener(new PopupFilterWindow.OnCommitListener() {
                @Override
                public void onCommit() {
                    // Resetting first means each commit builds the query from the current
                    // selections only.
                    mUseCase.reset();
                    List<FilterChildEntity> clientNameList = filterHashMap.get(getString(R.string.filter_client_name));
                    if (clientNameList != null) {
                        // Only the first checked client is used; the loop stops there.
                        for (FilterChildEntity entity : clientNameList) {
                            if (entity.isChecked()) {
                                mUseCase.setClient(entity.getValue());
                                break;
                            }
                        }
                    }
                    List<FilterChildEntity> tyeList = filterHashMap.get(getString(R.string.filter_earning_type));
                    if (tyeList != null) {
                        for (FilterChildEntity entity : tyeList) {
                            if (entity.isChecked()) {
                                mUseCase.setCategory(Integer.parseInt(entity.getValue()));
                                break;
                            }
                        }
                    }
                    List<FilterChildEntity> amountEntityList = filterHashMap.get(getString(R.string.filter_pay_back_amount));
                    // Index 0 is the minimum and 1 the maximum, matching the order added above. A
                    // non-numeric entry shows a toast and returns before the refresh.
                    try {
                        if (!TextUtils.isEmpty(amountEntityList.get(0).getValue())) {
                            mUseCase.setMin(Integer.parseInt(amountEntityList.get(0).getValue()));
                        }
                        if (!TextUtils.isEmpty(amountEntityList.get(1).getValue())) {
                            mUseCase.setMax(Integer.parseInt(amountEntityList.get(1).getValue()));
                        }
                    } catch (NumberFormatException e) {
                        Toast.makeText(mContext, "筛选金额填写错误，请重新填写", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // With min 500 and max 100 this check fails, shows the toast and skips the
                    // refresh.
                    if (mUseCase.getMin() > mUseCase.getMax()) {
                        Toast.makeText(mContext, "筛选金额填写错误，请重新填写", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    List<FilterChildEntity> dateList = filterHashMap.get(getString(R.string.filter_pay_back_time));
                    // Dates are applied only for checked entries; index 0 is the start and 1 the
                    // end, in the order added above.
                    if (dateList.get(0).isChecked()) {
                        mUseCase.setDay1(dateList.get(0).getValue());
                    }
                    if (dateList.get(1).isChecked()) {
                        mUseCase.setDay2(dateList.get(1).getValue());
                    }
                    // The refresh starts only after every amount passed validation.
                    ptrClassicFrameLayout.autoRefresh(false);
                }
            });
        }
        return popupFilterWindow;
    }

    @Override
    protected GetDealPayU getUseCase() {
        return new GetDealPayU();
    }

    @Override
    protected void loadData(final boolean isRefresh) {
        // The page comes from the inherited currentPage; a refresh replaces mData while a
        // load-more appends to it.
        mUseCase.setPage(currentPage);
        mUseCase.execute(new BaseSubscriber<DealPayEntityWrapper>(mContext) {
            @Override
            public void onResponseSuccess(DealPayEntityWrapper dealPayEntityWrapper) {
                List<DealPayEntity> data = dealPayEntityWrapper.getResult();
                if (isRefresh) {
                    mData.clear();
                    mData.addAll(data);
                    // An empty refresh hides the list and shows the empty-result view; a refresh
                    // with any rows swaps them back.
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
                // Stops the pull-to-refresh indicator once the request completes.
                ptrClassicFrameLayout.refreshComplete();
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        DealPayEntity entity = (DealPayEntity) mAdapter.getItem(position);
        // Opens the payment detail with request code 5, so a RESULT_OK return calls refresh in
        // onActivityResult.
        Intent intent = HuiKuanMain.getIntent(mContext, 3, entity.getDid());
        intent.putExtra("dpid", entity.getDpid());
        startActivityForResult(intent, 5);
        getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    @Override
    protected void initSearch() {
        // The header takes the place of the search views; it is inflated once and re-attached on
        // later calls.
        searchWrapper.removeAllViews();
        if (headerView == null) {
            headerView = inflater.inflate(R.layout.layout_deal_header, null);
        }
        searchWrapper.addView(headerView);
        avatar = (SimpleDraweeView) headerView.findViewById(R.id.avatar);
        userName = (TextView) headerView.findViewById(R.id.name);
        userDpt = (TextView) headerView.findViewById(R.id.department);
        searchWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 0 opens the picker, whose returned user is handled by the data !=
                // null branch of onActivityResult.
                startActivityForResult(PickClientActivityCopy.getIntent(mContext), 0);
            }
        });
        updateHeaderViewUI();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            refresh();
        } else if (data != null) {
            user = data.getParcelableExtra("data");
            updateHeaderViewUI();
            // Cached clients, map and popup are dropped so the next showFilter rebuilds them from
            // the new user's clients once getDealClient returns.
            clientList = null;
            filterHashMap = null;
            popupFilterWindow = null;
            getDealClient();
            mUseCase.reset();
            mUseCase.setEid(user.getUsername());
            refresh();
        }
    }

    private void updateHeaderViewUI() {
        // Does nothing until initSearch has inflated the header and looked up its views.
        if (headerView != null) {
            // No picked user means the signed-in user is shown.
            if (user == null) {
                userName.setText(UserInfo.getUserInfo().getName());
                userDpt.setText(SPHelper.getDpt() + " | " + SPHelper.getUserDetail().getRole());
                EMChatEntity.setUserAvatar(SPHelper.getEid(), avatar);
            } else {
                String eid = user.getUsername();
                userName.setText(user.getNick());
                String dept = user.getDepartment2();
                String role = user.getRole2();
                userDpt.setText(dept + " | " + role);
                EMChatEntity.setUserAvatar(eid, avatar);
            }
        }
    }

    private void getDealClient() {
        showProgressDialog();
        // The eid is the picked user's username, or the signed-in eid when no user is picked.
        if (user == null) {
            dealClientUseCase.setEid(SPHelper.getEid());
        } else {
            dealClientUseCase.setEid(user.getUsername());
        }
        dealClientUseCase.execute(new BaseSubscriber<List<String>>(mContext) {
            @Override
            public void onResponseSuccess(List<String> strings) {
                // Only stored here; the filter reads it the next time its map is built.
                clientList = strings;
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
        // These categories fill the earning-type section of the filter.
        ClassificationU useCase = new ClassificationU("dealpay");
        useCase.execute(new BaseSubscriber<List<Classification>>(mContext) {
            @Override
            public void onResponseSuccess(List<Classification> classifications) {
                hideProgressDialog();
                dealType = classifications;
            }
        });
    }

}
