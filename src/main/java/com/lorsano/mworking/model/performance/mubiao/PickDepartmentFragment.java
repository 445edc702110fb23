/*
 * Lets the user browse a department tree one level at a time, or search a flat list of
 * departments, and reports the department they pick to listeners set by the host. Each load sends
 * the current department id through the use case. The response refills two cached lists that the
 * adapters share, sets the breadcrumb text, and shows or hides the host activity's right button.
 * Typing in the search box switches from the tree view to a filtered list. The host moves between
 * levels with goUpLevel and goChildLevel, and each of these reloads the data.
 */
package com.lorsano.mworking.model.performance.mubiao;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseFragment;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.performance.kaohe.ToggleRightBtn;

import java.util.ArrayList;
import java.util.List;

import mvp.model.bean.user.DepartmentFamilyInfo;
import mvp.model.bean.user.DepartmentInfo;
import mvp.model.bean.user.DepartmentInfoSearch;
import mvp.model.bean.user.UserInfo;
import mvp.usecase.domain.setting.DptFamilyU;

public class PickDepartmentFragment extends BaseFragment {

    @Bind(R.id.query) EditText editText;
    @Bind(R.id.search_clear) ImageButton clearSearch;
    @Bind(R.id.recycler_view) RecyclerView recyclerView;
    @Bind(R.id.tv_department_location)
    TextView dptLevelLocation;
    @Bind(R.id.lv_search)
    ListView listView;

    // controller
    private DptFamilyU userCase;

    // cache data
    private List<DepartmentInfo> departmentInfos = new ArrayList<>();
    /**
     * The adapters are built over these same list instances, so refreshes must clear and refill
     * them rather than replace them.
     */
    private List<DepartmentInfoSearch> departmentSearchInfos = new ArrayList<>();
    private DepartmentAdapter mAdapter;
    private DepartmentSearchAdapter mSearchAdapter;
    private String currentDptval;
    public static final String BUNDLE_KEY_DPT_VAL = "dptval";
    /**
     * This is the argument key for the single-select mode flag. When the flag is true, search hits
     * are reported as selections, and when it is false they are entered as a lower level.
     */
    public static final String MODE = "SELECT_DPT_ONLY_MODE";
    private DepartmentAdapter.OnDptSelected onDptSelected;
    private DepartmentAdapter.OnEnterLowerDpt onEnterLowerDpt;
    private DepartmentFamilyInfo mData;
    private String ancestorName;
    private boolean isSingleType;

    public static PickDepartmentFragment newInstance(String dptval) {
        PickDepartmentFragment fragment = new PickDepartmentFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_DPT_VAL, dptval);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * canUpCurrentDpt set to false stops the user climbing above their own department, because the
     * right button is hidden once that level is reached.
     */
    public static PickDepartmentFragment newInstance(String dptval, boolean isSingleType, boolean canUpCurrentDpt) {
        PickDepartmentFragment fragment = new PickDepartmentFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_DPT_VAL, dptval);
        bundle.putBoolean(MODE, isSingleType);
        bundle.putBoolean(CAN_UP_CURRENT_DPT, canUpCurrentDpt);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            currentDptval = bundle.getString(BUNDLE_KEY_DPT_VAL);
            // Both flags default to true when the arguments lack them.
            isSingleType = bundle.getBoolean(MODE, true);
            canUpCurrentDpt = bundle.getBoolean(CAN_UP_CURRENT_DPT, true);
        }
        userCase = new DptFamilyU(currentDptval);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pick_department, container, false);
        // The order matters because the load's success callback uses mSearchAdapter and mAdapter,
        // which are created in initSearch and initRecyclerView.
        ButterKnife.bind(this, view);
        initSearch();
        initRecyclerView();
        loadDepartmentList();
        return view;
    }

    /**
     * The listeners are copied into the adapter here, so setOnEnterLowerDpt and setOnDptSelected
     * must be called before the view is created to reach the tree list.
     */
    private void initRecyclerView() {
        mAdapter = new DepartmentAdapter(mContext, departmentInfos, ancestorName);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter.setOnEnterLowerDpt(onEnterLowerDpt);
        mAdapter.setOnDptSelected(onDptSelected);
        recyclerView.setAdapter(mAdapter);
    }

    public void setOnEnterLowerDpt(DepartmentAdapter.OnEnterLowerDpt onEnterLowerDpt) {
        this.onEnterLowerDpt = onEnterLowerDpt;
    }

    private void loadDepartmentList() {
        showProgressDialog();
        userCase.execute(new BaseSubscriber<DepartmentFamilyInfo>(mContext) {
            @Override
            public void onResponseSuccess(DepartmentFamilyInfo data) {
                // A parent whose id equals the current one means the top level, so the up button
                // is hidden there and shown anywhere else.
                if (data.getDptup() != null && data.getDptup().getDptval() == data.getDptme().getDptval()) {
                    if (mActivity instanceof ToggleRightBtn) {
                        ((ToggleRightBtn) mActivity).hideRightBtn();
                    }
                } else {
                    if (mActivity instanceof ToggleRightBtn) {
                        ((ToggleRightBtn) mActivity).showRightBtn();
                    }
                }
                // When the user may not go above their own department, this second check overrides
                // the first. It hides the button exactly when the current department is the user's
                // own.
                if (!canUpCurrentDpt) {
                    if (data.getDptme().getDptval() == Integer.valueOf(UserInfo.getUserInfo().getDptval())) {
                        if (mActivity instanceof ToggleRightBtn) {
                            ((ToggleRightBtn) mActivity).hideRightBtn();
                        }
                    } else {
                        if (mActivity instanceof ToggleRightBtn) {
                            ((ToggleRightBtn) mActivity).showRightBtn();
                        }
                    }
                }
                mData = data;
                // The search list is refilled from the full department list, and the tree list
                // from the current department's children.
                departmentSearchInfos.clear();
                departmentSearchInfos.addAll(data.getDptlst());
                departmentInfos.clear();
                departmentInfos.addAll(data.getDptson());
                mSearchAdapter.notifyDataSetChanged();
                // At the top level, parent and current share a name, so the name is shown once.
                // Otherwise both appear as "Sales > East".
                if (data.getDptup().getName().equals(data.getDptme().getName())) {
                    dptLevelLocation.setText(data.getDptup().getName());
                } else {
                    dptLevelLocation.setText(data.getDptup().getName() + " > " + data.getDptme().getName());
                }
                mAdapter.notifyDataSetChanged();
                hideProgressDialog();
            }
        });
    }

    public static final String CAN_UP_CURRENT_DPT = "CAN_UP_CURRENT_DPT";
    boolean canUpCurrentDpt = true;

    private void initSearch() {
        editText.setHint("搜索关键字");
        // Clearing the text fires onTextChanged with an empty value, which brings the tree view
        // back.
        clearSearch.setOnClickListener((v) -> {
            editText.getText().clear();
            hideSoftKeyboard();
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text hides the tree and shows the search list filtered by that text.
                // Empty text restores the tree.
                if (mSearchAdapter != null && !TextUtils.isEmpty(s)) {
                    listView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    mSearchAdapter.getFilter().filter(s);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mSearchAdapter = new DepartmentSearchAdapter(mContext, departmentSearchInfos);
        listView.setAdapter(mSearchAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position refers to the adapter's current filtered rows.
                DepartmentInfoSearch ds = mSearchAdapter.getItem(position);
                // In single mode, the search entry is turned into a DepartmentInfo and reported as
                // selected. Otherwise its id is passed as a string with an empty location, so the
                // host can enter it as a lower level.
                if (isSingleType) {
                    if (onDptSelected != null) {
                        onDptSelected.onDptSelected(true, new DepartmentInfo(
                                ds.getDptval(),
                                ds.getName2(),
                                ds.getCount()));
                    }
                } else {
                    if (onEnterLowerDpt != null) {
                        onEnterLowerDpt.onEnterLowerDpt(ds.getDptval() + "", "");
                    }
                }
            }
        });
    }

    public DepartmentAdapter.OnDptSelected getOnDptSelected() {
        return onDptSelected;
    }

    public void setOnDptSelected(DepartmentAdapter.OnDptSelected onDptSelected) {
        this.onDptSelected = onDptSelected;
    }

    /**
     * go to super management level
     */
    public void goUpLevel() {
        // Nothing happens until data has loaded, or when parent and current share a name, which is
        // the top level.
        if (mData != null && mData.getDptup() != null && !mData.getDptup().getName().equals(mData.getDptme().getName())) {
            userCase.setDptval(String.valueOf(mData.getDptup().getDptval()));
            loadDepartmentList();
        }
    }

    /**
     * go to lower management level
     */
    public void goChildLevel(String dptval, String dptLevelLocation) {
        // The breadcrumb is not set from the location argument. It is rebuilt from the response
        // when the load succeeds.
        userCase.setDptval(dptval);
        loadDepartmentList();
    }
}
