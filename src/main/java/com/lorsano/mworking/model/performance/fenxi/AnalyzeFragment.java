/*
 * Shows two line charts of performance figures, one for a department and one for a staff member,
 * each fed by its own use case and drawn by its own SingleLineChartViewHelper. On view creation it
 * sets default query parameters. It always loads the staff chart and loads the department chart
 * only for one type and subordinate combination. Tapping a selector opens a picker activity, and
 * onActivityResult updates the matching use case and label and reloads. Edits made inside a chart
 * come back through onChange, which uses the helper's type to choose which query to change and
 * reload.
 */
package com.lorsano.mworking.model.performance.fenxi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseFragment;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.performance.mubiao.PickDepartmentActivity;
import com.lorsano.mworking.model.performance.tongji.PickClientActivityCopy;
import com.lorsano.mworking.widget.performance.SingleLineChartViewHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import library.util.TimeUtil;

import mvp.model.bean.chat.User;
import mvp.model.bean.performance.TargetAchievePair;
import mvp.model.bean.user.DepartmentInfo;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.performance.StatPerfDptU;
import mvp.usecase.domain.performance.StatPerfUsrU;

public class AnalyzeFragment extends BaseFragment implements SingleLineChartViewHelper.OnChangeListener {

    private static final String FRAGMENT_TYPE = "FRAGMENT_TYPE";
    private static final String FRAGMENT_NAME = "FRAGMENT_NAME";
    private static final String SUBORDINATE = "SUBORDINATE";
    protected String fragmentName;
    protected int fragmentType;
    private int subordinate;

    /**
     * Type, name and subordinate go into the arguments bundle so onCreate can read them back after
     * the system recreates the fragment. The name is also set directly so toString returns it even
     * before onCreate runs.
     */
    public static AnalyzeFragment newInstance(int fragmentType, int subordinate, String fragmentName) {
        AnalyzeFragment fragment = new AnalyzeFragment();
        Bundle args = new Bundle();
        fragment.setFragmentName(fragmentName);
        args.putInt(FRAGMENT_TYPE, fragmentType);
        args.putString(FRAGMENT_NAME, fragmentName);
        args.putInt(SUBORDINATE, subordinate);
        fragment.setArguments(args);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The helpers and use cases are built once in onCreate and outlive the fragment's view, so a
     * chosen department, staff member or category survives view recreation.
     */
    private SingleLineChartViewHelper dptChartHelper;
    private SingleLineChartViewHelper staffChartHelper;

    private StatPerfUsrU staffUseCase;
    private StatPerfDptU dptChartUseCase;

    @Bind(R.id.dpt_select_wrapper)
    RelativeLayout dptSelectWrapper;

    @Bind(R.id.tv_dpt_name)
    TextView tvDptName;

    @Bind(R.id.dpt_line_chart_container)
    LinearLayout dptLineChartContainer;

    @Bind(R.id.staff_dpt_select_wrapper)
    RelativeLayout staffDptSelectWrapper;

    @Bind(R.id.tv_staff_name)
    TextView tvStaffDptName;

    @Bind(R.id.staff_line_chart_container)
    LinearLayout staffLineChartContainer;

    @Bind(R.id.dpt_wrapper) LinearLayout dptWrapper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fragmentType = getArguments().getInt(FRAGMENT_TYPE);
            fragmentName = getArguments().getString(FRAGMENT_NAME);
            subordinate = getArguments().getInt(SUBORDINATE);
        }
        // The type passed here is what onChange switches on, so swapping these two constants would
        // reload the wrong chart when a chart reports a change.
        dptChartHelper = new SingleLineChartViewHelper(mContext, REFRESH_ALL);
        staffChartHelper = new SingleLineChartViewHelper(mContext, REFRESH_DPT);
        dptChartHelper.setOnChangeListener(this);
        staffChartHelper.setOnChangeListener(this);
        staffUseCase = new StatPerfUsrU();
        dptChartUseCase = new StatPerfDptU();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_analyze, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The helper root views are created once in onCreate, so they must be removed again in
        // onDestroyView before this can run a second time.
        dptLineChartContainer.addView(dptChartHelper.getRootView());
        staffLineChartContainer.addView(staffChartHelper.getRootView());

        // The default department query uses dpt "0", category 1 and the current month formatted by
        // TimeUtil.yyyyMM. These are set even when the department chart stays hidden, so a later
        // pick has a period and category to reuse.
        dptChartUseCase.setDpt("0");
        dptChartUseCase.setCategory(1);
        dptChartUseCase.setPeriod(TimeUtil.yyyyMM(new Date().getTime()));
        // For example, type 1 with subordinate 1 shows the department section and requests its
        // data. Type 1 with subordinate 0, or any other type, hides it and sends no department
        // request.
        if (fragmentType == 1&&subordinate==1){
            loadDptData();
            dptWrapper.setVisibility(View.VISIBLE);
        }else {
            dptWrapper.setVisibility(View.GONE);
        }

        tvDptName.setText(SPHelper.getDpt());

        // The staff chart always starts with the logged-in user's eid and category 1, and it is
        // loaded on every view creation.
        staffUseCase.setCategory(1);
        staffUseCase.setEid(SPHelper.getEid());
        tvStaffDptName.setText(SPHelper.getUserInfo().getName());
        loadStaffData();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent is ignored. resultCode is not checked, so any returned intent is
        // handled.
        if (data != null) {
            switch (requestCode) {
                case REQ_SELECT_DPT:

                    DepartmentInfo dptInfo = data.getParcelableExtra("PICK_KEY_DPT");
                    // The department value is turned into a string id by joining it with an empty
                    // string, then the department chart is reloaded for it.
                    dptChartUseCase.setDpt(dptInfo.getDptval() + "");
                    tvDptName.setText(dptInfo.getName());
                    loadDptData();
                    break;
                case REQ_SELECT_STAFF:

                    // The picked user's username becomes the eid of the staff query, while the
                    // label shows the nickname.
                    User user = data.getParcelableExtra("data");
                    if (user != null) {
                        tvStaffDptName.setText(user.getNick());
                        staffUseCase.setEid(user.getUsername());
                        loadStaffData();
                    }

                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // An Android view that still has a parent cannot be added to another container, so
        // detaching here lets onViewCreated add the same helper views again.
        dptLineChartContainer.removeView(dptChartHelper.getRootView());
        staffLineChartContainer.removeView(staffChartHelper.getRootView());
        ButterKnife.unbind(this);
    }

    @Override
    public String toString() {
        return fragmentName;
    }


    /**
     * These request codes route each picker result to the right branch of onActivityResult.
     */
    private static final int REQ_SELECT_DPT = 201;
    private static final int REQ_SELECT_STAFF = 202;

    @OnClick(R.id.dpt_select_wrapper)
    void selectDpt() {
        Intent intent = new Intent(mContext, PickDepartmentActivity.class);
        intent.putExtra("ACT_START_TYPE", true);
        intent.putExtra("CURRENT_DPT", false);
        startActivityForResult(intent, REQ_SELECT_DPT);
    }

    @OnClick(R.id.staff_dpt_select_wrapper)
    void selectStaff() {
        startActivityForResult(PickClientActivityCopy.getIntent(mContext), REQ_SELECT_STAFF);
    }


    public String getFragmentName() {
        return fragmentName;
    }

    public void setFragmentName(String fragmentName) {
        this.fragmentName = fragmentName;
    }

    public int getFragmentType() {
        return fragmentType;
    }

    public void setFragmentType(int fragmentType) {
        this.fragmentType = fragmentType;
    }


    /**
     * These are the chart type values given to the helpers in onCreate and matched in onChange.
     */
    private static final int REFRESH_ALL = 0;
    private static final int REFRESH_DPT = 1;
    private static final int REFRESH_STAFF = 2;

    /**
     * Shows the progress dialog, then runs the department query. The map it returns becomes the
     * chart's x-axis labels and points.
     */
    private void loadDptData() {
        showProgressDialog();
        dptChartUseCase.execute(new BaseSubscriber<LinkedHashMap<String, Integer>>(mContext) {
            @Override
            public void onResponseSuccess(LinkedHashMap<String, Integer> data) {
                List<TargetAchievePair> list = new ArrayList<>();
                // Labels and points come from the same LinkedHashMap, so both follow its insertion
                // order and label i belongs to point i. For example, {"01"=5, "02"=8} gives labels
                // ["01","02"] and pairs (5,0) and (8,0).
                String[] keys = new String[data.size()];
                data.keySet().toArray(keys);
                for (Map.Entry<String, Integer> entry : data.entrySet()) {
                    list.add(new TargetAchievePair(entry.getValue(), 0));
                }
                dptChartHelper.setxAxisDesc(keys);
                dptChartHelper.updateData(list);
                Log.d("Q_M:", data.toString());
            }

            // Completion hides the dialog shown at the start of this load. The super call keeps
            // BaseSubscriber's own completion handling.
            @Override
            public void onCompleted() {
                super.onCompleted();
                hideProgressDialog();
            }
        });

    }

    /**
     * Works the same way as loadDptData but feeds the staff chart, using the eid and category
     * already set on staffUseCase.
     */
    private void loadStaffData() {
        showProgressDialog();
        staffUseCase.execute(new BaseSubscriber<LinkedHashMap<String, Integer>>(mContext) {
            @Override
            public void onResponseSuccess(LinkedHashMap<String, Integer> data) {
                List<TargetAchievePair> list = new ArrayList<>();
                String[] keys = new String[data.size()];
                data.keySet().toArray(keys);
                for (Map.Entry<String, Integer> entry : data.entrySet()) {
                    list.add(new TargetAchievePair(entry.getValue(), 0));
                }
                staffChartHelper.setxAxisDesc(keys);
                staffChartHelper.updateData(list);
                Log.d("Q_M:", "Staff:" + data.toString());
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideProgressDialog();
            }
        });
    }


    // type is the chart type given to the helper in onCreate: 0 for the department chart, 1 for the staff chart
    @Override
    public void onChange(int type, String year, int category) {
        switch (type) {
            case REFRESH_ALL:
                // A change from the department chart updates both period and category before
                // reloading.
                dptChartUseCase.setPeriod(year);
                dptChartUseCase.setCategory(category);
                loadDptData();

                break;

            // A change from the staff chart updates only the category, and the staff query keeps
            // its eid.
            case REFRESH_DPT:

                staffUseCase.setCategory(category);
                loadStaffData();

                break;
            default:
                break;
        }
    }
}
