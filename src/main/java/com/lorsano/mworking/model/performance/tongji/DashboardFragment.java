/*
 * Shows a sales dashboard with three parts: a personal header with deal and pay-back progress for
 * one chosen period, personal yearly deal and pay-back line charts, and a collapsible pair of
 * department charts. Two StatDealU use cases hold the personal and the department request
 * parameters. Setters change them, then loadSelfData or loadDptData runs one and routes the
 * DashBoardData reply to the parts named by a REFRESH_* code. Periods come from the radio group
 * and pickers, chart years through onYearChange, and departments from PickDepartmentActivity via
 * onActivityResult. onCreate builds the charts and use cases that onViewCreated then attaches and
 * loads.
 */
package com.lorsano.mworking.model.performance.tongji;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseFragment;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.chat.EMChatEntity;
import com.lorsano.mworking.model.performance.mubiao.PickDepartmentActivity;
import com.lorsano.mworking.widget.PickerView;
import com.lorsano.mworking.widget.performance.LineChartViewHelper;
import com.bigkoo.pickerview.TimePickerView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import library.util.TimeUtil;
import library.widget.BottomView;

import mvp.model.bean.performance.DashBoardData;
import mvp.model.bean.performance.PeriodEntity;
import mvp.model.bean.performance.TargetAchievePair;
import mvp.model.bean.user.DepartmentInfo;
import mvp.model.bean.user.UserInfo;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.performance.StatDealU;

public class DashboardFragment extends BaseFragment implements LineChartViewHelper.OnYearChangeListener {
    @Bind(R.id.scroll_view)
    ScrollView scrollView;
    @Bind(R.id.personal_line_chart_container)
    LinearLayout personalLineChartContainer;
    @Bind(R.id.dpt_line_chart_container)
    LinearLayout dptLineChartContainer;
    @Bind(R.id.dpt_compare_chart_container)
    LinearLayout dptCompareChartContainer;
    @Bind(R.id.tv_dpt_title)
    TextView dptTitle;
    @Bind(R.id.dpt_select_wrapper)
    View dptSelectWrapper;
    @Bind(R.id.tv_dpt_name)
    TextView selectedDptName;
    @Bind(R.id.dpt_head_wrapper)
    LinearLayout dptHeaderWrapper;
    @Bind(R.id.avatar)
    SimpleDraweeView avatar;
    @Bind(R.id.name)
    TextView userName;
    @Bind(R.id.department)
    TextView userDpt;
    @Bind(R.id.rg_type)
    RadioGroup radioGroup;
    @Bind(R.id.time_layout)
    View selfStatisticWrapper;
    @Bind(R.id.tv_self_time_value)
    TextView selfStatisticTime;
    @Bind(R.id.tv_sale_percent)
    TextView salePercent;
    @Bind(R.id.sale_progress)
    ProgressBar saleProgress;
    @Bind(R.id.tv_pay_back_percent)
    TextView payBackPercent;
    @Bind(R.id.pay_back_progress)
    ProgressBar payBackProgress;
    /**
     * fragmentName and fragmentType are read back from the arguments Bundle in onCreate, and
     * fragmentName is also what toString returns.
     */
    protected String fragmentName;
    protected int fragmentType;
    private static final String FRAGMENT_TYPE = "FRAGMENT_TYPE";
    private static final String FRAGMENT_NAME = "FRAGMENT_NAME";

    /**
     * Request code that ties the PickDepartmentActivity result back to onActivityResult.
     */
    private static final int REQ_CODE_SELECT_DPT = 101;
    /**
     * Values of selfStatistics. The radio group writes the same numbers 1, 2 and 3 as literals,
     * and selectSelfStatisticTime switches on them to choose a month, quarter or year picker.
     */
    private static final int STATISTICS_TYPE_MONTH = 1;
    private static final int STATISTICS_TYPE_QUARTER = 2;
    private static final int STATISTICS_TYPE_YEAR = 3;

    /**
     * Refresh codes passed to loadSelfData and loadDptData to pick which views a reply updates.
     * REFRESH_HEAD updates only the progress header. REFRESH_ALL updates the header plus both
     * personal charts, or both department charts while also expanding that section. REFRESH_DEAL
     * and REFRESH_PAY_BACK update one chart each.
     */
    private static final int REFRESH_HEAD = -1;
    private static final int REFRESH_ALL = 0;
    private static final int REFRESH_DEAL = 1;
    private static final int REFRESH_PAY_BACK = 2;
/**
 * Separate use cases keep the personal period and years apart from the department id and years, so
 * changing one side never alters the parameters the other side sends.
 */
private StatDealU selfUseCase;
    private StatDealU dptChartUseCase;

    /**
     * Current statistics type of the header. It starts as month to match the month text that
     * updateHeaderViewUI writes.
     */
    private int selfStatistics = STATISTICS_TYPE_MONTH;

    /**
     * False until the first department load with REFRESH_ALL succeeds. Before that, a tap on the
     * department title loads data; afterwards it only toggles visibility.
     */
    private boolean dptChartHasInit = false;

    private LineChartViewHelper personalDealChart;
    private LineChartViewHelper personalPayBackChart;
    private LineChartViewHelper dptDealChart;
    private LineChartViewHelper dptPayBackChart;

    /**
     * Puts type and name in the arguments so onCreate can restore them. The name is also set on
     * the field directly, so toString works before onCreate runs.
     */
    public static DashboardFragment newInstance(int type, String name) {
        DashboardFragment fragment = new DashboardFragment();
        Bundle args = new Bundle();
        fragment.setFragmentName(name);
        args.putInt(FRAGMENT_TYPE, type);
        args.putString(FRAGMENT_NAME, name);
        fragment.setArguments(args);
        fragment.setArguments(args);
        return fragment;
    }

    // Maps the year-part labels to the period suffix sent to the server
    private HashMap<String, String> yearAdditionMap = new HashMap();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keys come from yearDesc in order, so the first, second and third labels send -Y0, -Y1
        // and -Y2. yearDesc is an instance field, so it is already initialised when onCreate runs
        // even though it is declared further down.
        yearAdditionMap.put(yearDesc[0],"-Y0");
        yearAdditionMap.put(yearDesc[1],"-Y1");
        yearAdditionMap.put(yearDesc[2],"-Y2");
        if (getArguments() != null) {
            fragmentType = getArguments().getInt(FRAGMENT_TYPE);
            fragmentName = getArguments().getString(FRAGMENT_NAME);
        }
        // Arguments are (context, category: 1 deal / 2 pay back, type: 1 self / 2 department)
        personalDealChart =
                new LineChartViewHelper(mContext,
                        1,
                        1);
        personalPayBackChart =
                new LineChartViewHelper(mContext,
                        2,
                        1);
        dptDealChart =
                new LineChartViewHelper(mContext,
                        1,
                        2);
        dptPayBackChart =
                new LineChartViewHelper(mContext,
                        2,
                        2);
        // Every chart reports year picks back to onYearChange with its own category and type,
        // which is how that method knows which use case and chart to refresh.
        personalDealChart.setOnYearChangeListener(this);
        personalPayBackChart.setOnYearChangeListener(this);
        dptDealChart.setOnYearChangeListener(this);
        dptPayBackChart.setOnYearChangeListener(this);
        selfUseCase = new StatDealU();
        dptChartUseCase = new StatDealU();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dash_board, container, false);
        // Binding must happen before updateHeaderViewUI, which writes to bound TextViews and the
        // avatar. The matching unbind is in onDestroyView.
        ButterKnife.bind(this, view);
        updateHeaderViewUI();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Switching the statistics type rebuilds periodValue for the new type and refreshes only
        // the header progress. The charts are year-based and keep their data.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    // Month reuses the last month picked in selectTime, held in timeDate, so the
                    // period sent equals the displayed text.
                    case R.id.type1:
                        selfStatistics = 1;
                        selfStatisticTime.setText(TimeUtil.yyyyMM(timeDate.getTime()));
                        periodValue = selfStatisticTime.getText().toString().trim();
                        break;
                    case R.id.type2:
                        // Quarter reuses the last picked quarter or falls back to the current one
                        // from getNowQuarter. The displayed text is also the period.
                        if (priod == null) {
                            priod = getNowQuarter();
                        }
                        selfStatisticTime.setText(priod);
                        selfStatistics = 2;
                        periodValue = selfStatisticTime.getText().toString().trim();
                        break;
                    case R.id.type3:
                        // Unlike month and quarter, the displayed text and the period differ for
                        // year: the label yearDesc[0] is replaced by its map suffix, so the year
                        // text plus -Y0 is sent. This case always resets to the first label, even
                        // if a half year was picked before.
                        if (year == null||"".equals(year)) {
                            year = ""+TimeUtil.getYear();
                        }
                        selfStatisticTime.setText(year+yearDesc[0]);
                        selfStatistics = 3;
                        periodValue = year + yearAdditionMap.get(yearDesc[0]);
                        break;

                }
                selfUseCase.setPeriod(periodValue);
                loadSelfData(REFRESH_HEAD);
            }
        });

        // The helpers' chart views are added here, after binding, because the containers exist
        // only now. The department charts and the department selector start hidden.
        personalLineChartContainer.addView(personalDealChart.getRootView());
        personalLineChartContainer.addView(personalPayBackChart.getRootView());
        dptLineChartContainer.addView(dptDealChart.getRootView());
        dptLineChartContainer.addView(dptPayBackChart.getRootView());
        dptSelectWrapper.setVisibility(View.GONE);
        dptLineChartContainer.setVisibility(View.GONE);
        // The initial period is the month text that updateHeaderViewUI set, and both chart years
        // start at the current year, so the first load fetches the header and both personal charts
        // for now.
        selfUseCase.setPeriod(selfStatisticTime.getText().toString().trim());
        selfUseCase.setDeal_year(TimeUtil.getYear());
        selfUseCase.setDealpay_year(TimeUtil.getYear());
        loadSelfData(REFRESH_ALL);
        selectedDptName.setText(SPHelper.getDpt());
        // The tag on dptTitle records the department section's state: 0 means collapsed and 1
        // means expanded. toggleDptChart reads and flips it.
        dptTitle.setTag(0);
        dptTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap uses the signed-in user's own department value, parsed as an
                // integer. If that or the request setup throws, only a toast is shown and
                // dptChartHasInit stays false, so the next tap tries again. The section expands in
                // loadDptData once the reply arrives.
                if (!dptChartHasInit) {
                    try {
                        dptChartUseCase.setDpt(Integer.parseInt(UserInfo.getUserInfo().getDptval()));
                        dptChartUseCase.setDealpay_year(TimeUtil.getYear());
                        dptChartUseCase.setDeal_year(TimeUtil.getYear());
                        loadDptData(REFRESH_ALL);
                    } catch (Exception e) {
                        Toast.makeText(mContext, "error !", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    toggleDptChart((int) v.getTag());
                }
            }
        });

    }

    /**
     * status is the current tag, not the wanted state: 0 expands and anything else collapses.
     * Expanding animates the scroll over 300 ms toward the department header, e.g. with a header
     * top of 800 px the animated value 0.5 scrolls to 400. The target is read once before the
     * animation starts, and the scroll starts from 0 regardless of the current position.
     */
    private void toggleDptChart(int status) {
        if (status == 0) {
            dptSelectWrapper.setVisibility(View.VISIBLE);
            dptLineChartContainer.setVisibility(View.VISIBLE);
            dptTitle.setTag(1);
            final float top = dptHeaderWrapper.getTop();
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1).setDuration(300);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float ratio = (float) animation.getAnimatedValue();
                    scrollView.scrollTo(0, (int) (ratio * top));
                }
            });
            valueAnimator.start();
        } else {
            dptSelectWrapper.setVisibility(View.GONE);
            dptLineChartContainer.setVisibility(View.GONE);
            dptTitle.setTag(0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request 101 with returned data, whatever the resultCode. The picked
        // department replaces the id in dptChartUseCase while its years stay, and the REFRESH_ALL
        // reload also expands the section.
        if (requestCode == REQ_CODE_SELECT_DPT && data != null) {
            DepartmentInfo dptInfo = data.getParcelableExtra("PICK_KEY_DPT");
            selectedDptName.setText(dptInfo.getName());
            dptChartUseCase.setDpt(dptInfo.getDptval());
            loadDptData(REFRESH_ALL);
            Toast.makeText(mContext, "" + dptInfo.getName(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public String toString() {
        return fragmentName;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Opens PickDepartmentActivity with three boolean extras. The result comes back through
     * onActivityResult under REQ_CODE_SELECT_DPT.
     */
    @OnClick(R.id.dpt_select_wrapper)
    void selectDpt() {
        startActivityForResult(new Intent(mContext, PickDepartmentActivity.class)
                .putExtra("ACT_START_TYPE", true).putExtra("CURRENT_DPT", true)
                .putExtra("CAN_UP_CURRENT_DPT", false), REQ_CODE_SELECT_DPT);
    }

    @OnClick(R.id.time_layout)
    void selectSelfStatisticTime() {
        // Dispatches on the type last chosen in the radio group. Each picker's confirm handler
        // then updates the text, periodValue and the header.
        switch (selfStatistics) {
            case STATISTICS_TYPE_MONTH:
                selectTime();
                break;
            case STATISTICS_TYPE_QUARTER:
                selectQuarter();
                break;
            case STATISTICS_TYPE_YEAR:
                selectYear();
                break;
        }
    }

    /**
     * The first column lists 2010 to 2098, because the loop stops before 2099, and the second
     * lists the three yearDesc labels. On confirm the year is kept in year for later radio
     * switches, the display shows year plus label, and the period uses the label's suffix, e.g.
     * 2015 with the second label sends 2015-Y1.
     */
    private void selectYear() {
        final BottomView bottomView = new BottomView(mContext, R.layout.d_picker_me);
        View view = bottomView.getView();
        final PickerView minute_pv = (PickerView) view.findViewById(R.id.minute_pv);
        final PickerView second_pv = (PickerView) view.findViewById(R.id.second_pv);
        TextView tv_time_select_title = (TextView) view.findViewById(R.id.tv_time_select_title);
        tv_time_select_title.setText(getString(R.string.text_selected_statistics_time));

        TextView button1 = (TextView) view.findViewById(R.id.confirm);
        button1.setOnClickListener(v -> {
            year = minute_pv.getData();
            selfStatisticTime.setText(year+second_pv.getData());
            selfStatisticTime.setTextColor(getResources().getColor(R.color.text7));
            periodValue = year+yearAdditionMap.get(second_pv.getData());
            selfUseCase.setPeriod(periodValue);
            loadSelfData(REFRESH_HEAD);
            bottomView.dismissBottomView();
        });
        view.findViewById(R.id.cancel).setOnClickListener(v -> bottomView.dismissBottomView());

        bottomView.showBottomView();

        List<String> data = new ArrayList<>();
        List<String> seconds = new ArrayList<>();
        for (int i = 2010; i < 2099; i++) {
            data.add("" + i);
        }
        seconds.add(yearDesc[0]);
        seconds.add(yearDesc[1]);
        seconds.add(yearDesc[2]);
        minute_pv.setData(data);
        second_pv.setData(seconds);

    }

    /**
     * Uses the same year column with Q1 to Q4. Confirm joins the two with a hyphen, e.g. 2015 and
     * Q3 give 2015-Q3, the same shape getNowQuarter builds. The result is stored in priod for
     * reuse when the quarter radio is chosen again.
     */
    private void selectQuarter() {
        final BottomView bottomView = new BottomView(mContext, R.layout.d_picker_me);
        View view = bottomView.getView();
        final PickerView minute_pv = (PickerView) view.findViewById(R.id.minute_pv);
        final PickerView second_pv = (PickerView) view.findViewById(R.id.second_pv);
        TextView tv_time_select_title = (TextView) view.findViewById(R.id.tv_time_select_title);
        tv_time_select_title.setText(getString(R.string.text_selected_statistics_time));

        TextView button1 = (TextView) view.findViewById(R.id.confirm);
        button1.setOnClickListener(v -> {
            priod = minute_pv.getData() + "-" + second_pv.getData();
            selfStatisticTime.setText(priod);
            selfStatisticTime.setTextColor(getResources().getColor(R.color.text7));
            periodValue = selfStatisticTime.getText().toString().trim();
            selfUseCase.setPeriod(periodValue);
            loadSelfData(REFRESH_HEAD);
            bottomView.dismissBottomView();
        });
        view.findViewById(R.id.cancel).setOnClickListener(v -> bottomView.dismissBottomView());

        bottomView.showBottomView();

        List<String> data = new ArrayList<>();
        List<String> seconds = new ArrayList<>();
        for (int i = 2010; i < 2099; i++) {
            data.add("" + i);
        }
        seconds.add("Q1");
        seconds.add("Q2");
        seconds.add("Q3");
        seconds.add("Q4");
        minute_pv.setData(data);
        second_pv.setData(seconds);
    }

    /**
     * Last month chosen in selectTime, starting as now. updateHeaderViewUI and the month radio
     * both format it for display and for the period.
     */
    private Date timeDate = new Date();

    /**
     * The month picker is limited to 2016 to 2099 and opens at timeDate. On selection the date
     * becomes the new timeDate, and its formatted text is both shown and sent as the period.
     */
    private void selectTime() {
        TimePickerView pvTime = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH);
        pvTime.setRange(2016, 2099);
        if (timeDate != null) {
            pvTime.setTime(timeDate);
        } else {
            pvTime.setTime(new Date(System.currentTimeMillis()));
        }
        pvTime.setCancelable(true);
        pvTime.setTitle(getString(R.string.text_selected_statistics_time));
        pvTime.setTextSize(20);
        pvTime.setOnTimeSelectListener(date -> {
            timeDate = date;
            selfStatisticTime.setText(TimeUtil.yyyyMM(date.getTime()));
            periodValue = selfStatisticTime.getText().toString().trim();
            selfUseCase.setPeriod(periodValue);
            loadSelfData(REFRESH_HEAD);
        });
        pvTime.show();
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
     * Fills the header from stored user data: the name, department and role joined by " | ", the
     * avatar loaded by the user's eid, and the period text from timeDate, which onViewCreated then
     * reads as the first period.
     */
    private void updateHeaderViewUI() {
        userName.setText(UserInfo.getUserInfo().getName());
        userDpt.setText(SPHelper.getDpt() + " | " + SPHelper.getUserDetail().getRole());
        EMChatEntity.setUserAvatar(SPHelper.getEid(), avatar);
        selfStatisticTime.setText(TimeUtil.yyyyMM(timeDate.getTime()));
    }

    /**
     * A null reply leaves the header unchanged. Each bar shows achieved/target, e.g. 30 of 120
     * gives the text 30/120 and progress 30 * 1.0f / 120 * 100 = 25. A zero target is handled
     * separately so it is never divided by: 0 achieved shows 0, and anything else shows a full
     * 100. The int cast truncates, so 2 of 3 gives 66.
     */
    private void updateHeaderViewPrg(DashBoardData data) {
        if (data != null) {
            PeriodEntity entity = data.getPeriod();
            salePercent.setText(entity.getDeal_achieved() + "/" + entity.getDeal_target());
            payBackPercent.setText(entity.getDealpay_achieved() + "/" + entity.getDealpay_target());
            saleProgress.setVisibility(View.VISIBLE);
            payBackProgress.setVisibility(View.VISIBLE);

            if (entity.getDeal_target() == 0) {
                if (entity.getDeal_achieved() == 0) {
                    saleProgress.setProgress(0);
                } else {
                    saleProgress.setProgress(100);
                }
            } else {


                float percent = entity.getDeal_achieved() * 1.0f / entity.getDeal_target() * 100;
                saleProgress.setProgress((int) percent);
            }


            if (entity.getDealpay_target() == 0) {
                if (entity.getDealpay_achieved() == 0) {
                    payBackProgress.setProgress(0);
                } else {
                    payBackProgress.setProgress(100);
                }
            } else {
                float percent = entity.getDealpay_achieved() * 1.0f / entity.getDealpay_target() * 100;
                payBackProgress.setProgress((int) percent);
            }


        }
    }

    /**
     * Each of these four updates feeds one chart its yearly list. It skips a null reply or list,
     * leaving the chart's previous data in place.
     */
    private void updateSelfDealChart(DashBoardData data) {
        if (data != null && data.getDeal_year() != null) {
            List<TargetAchievePair> list = data.getDeal_year();
            personalDealChart.updateData(list);
        }
    }

    private void updateSelfDealPayChart(DashBoardData data) {
        if (data != null && data.getDealpay_year() != null) {
            List<TargetAchievePair> list = data.getDealpay_year();
            personalPayBackChart.updateData(list);
        }
    }

    private void updateDptDealChart(DashBoardData data) {
        if (data != null && data.getDeal_year() != null) {
            List<TargetAchievePair> list = data.getDeal_year();
            dptDealChart.updateData(list);
        }
    }

    private void updateDptDealPayChart(DashBoardData data) {
        if (data != null && data.getDealpay_year() != null) {
            List<TargetAchievePair> list = data.getDealpay_year();
            dptPayBackChart.updateData(list);
        }
    }

    /**
     * Builds the current quarter as year-Qn from TimeUtil, matching the format that selectQuarter
     * produces.
     */
    private String getNowQuarter() {
        return TimeUtil.getYear() + "-" + "Q" + TimeUtil.getSeason(new Date());
    }

    /**
     * Shows a progress dialog, runs selfUseCase with whatever parameters were last set, and on
     * success updates the views named by refreshType. The dialog is hidden in onCompleted. The
     * anonymous subscriber captures refreshType, so each request keeps its own code even when
     * several overlap.
     */
    private void loadSelfData(int refreshType) {
        showProgressDialog();
        selfUseCase.execute(new BaseSubscriber<DashBoardData>(mContext) {
            @Override
            public void onResponseSuccess(DashBoardData data) {
                switch (refreshType) {
                    case REFRESH_HEAD:
                        updateHeaderViewPrg(data);
                        break;
                    case REFRESH_ALL:
                        updateHeaderViewPrg(data);
                        updateSelfDealChart(data);
                        updateSelfDealPayChart(data);
                        break;
                    case REFRESH_DEAL:
                        updateSelfDealChart(data);
                        break;
                    case REFRESH_PAY_BACK:
                        updateSelfDealPayChart(data);
                        break;
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideProgressDialog();
            }
        });
    }

    /**
     * Works like loadSelfData for the department. Only REFRESH_ALL expands the section and sets
     * dptChartHasInit, which makes later title taps toggle instead of reload. Year changes use
     * REFRESH_DEAL or REFRESH_PAY_BACK and leave visibility alone.
     */
    private void loadDptData(int refreshType) {
        showProgressDialog();
        dptChartUseCase.execute(new BaseSubscriber<DashBoardData>(mContext) {
            @Override
            public void onResponseSuccess(DashBoardData data) {
                switch (refreshType) {
                    case REFRESH_ALL:
                        updateDptDealChart(data);
                        updateDptDealPayChart(data);
                        toggleDptChart(0);
                        dptChartHasInit = true;
                        break;
                    case REFRESH_DEAL:
                        updateDptDealChart(data);
                        break;
                    case REFRESH_PAY_BACK:
                        updateDptDealPayChart(data);
                        break;
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideProgressDialog();
            }
        });
    }

    @Override
    public void onYearChange(int category, int type, String year) {
        // category selects deal (1) or pay back (2), and type selects personal (1) or department
        // (2), matching the helpers built in onCreate. Each branch sets the parsed year on that
        // side's use case and reloads just that chart. Personal years are also kept in
        // selfDealYear and selfDealPayYear so reInit can replay them.
        if (category == 1 && type == 1) {
            selfUseCase.setDeal_year(Integer.parseInt(year));
            loadSelfData(REFRESH_DEAL);
            selfDealYear=Integer.parseInt(year);
        } else if (category == 2 && type == 1) {
            selfUseCase.setDealpay_year(Integer.parseInt(year));
            loadSelfData(REFRESH_PAY_BACK);
            selfDealPayYear=Integer.parseInt(year);
        } else if (category == 1 && type == 2) {
            dptChartUseCase.setDeal_year(Integer.parseInt(year));
            loadDptData(REFRESH_DEAL);
        } else if (category == 2 && type == 2) {
            dptChartUseCase.setDealpay_year(Integer.parseInt(year));
            loadDptData(REFRESH_PAY_BACK);
        }
    }


    /**
     * Uses the same truncating percent as the header, e.g. achieved 45 and target 60 give 75.
     */
    public int formatProgress(int achieved, int target) {
        float percent = achieved * 1.0f / target * 100;
        return (int) percent;
    }

    /**
     * year and priod remember the last picked year and quarter text, so switching the radio back
     * restores them. Both start null.
     */
    private String year;
    private String priod;
    /**
     * Labels for the year picker's second column and the keys of yearAdditionMap. Index 0 is the
     * one used when the year radio is chosen.
     */
    private String[] yearDesc = {"全年", "上半年", "下半年"};
    /**
     * Last period sent for the header, starting as the current month's text. Every period change
     * updates it together with selfUseCase.
     */
    String periodValue = TimeUtil.yyyyMM(new Date().getTime());
/**
 * Last personal chart years picked, kept only for reInit. Department years are not stored.
 */
int selfDealYear  =TimeUtil.getYear();
    int selfDealPayYear = TimeUtil.getYear();
    /**
     * Reapplies the saved period and personal chart years to selfUseCase and reloads the header
     * and both personal charts. Department data is not touched.
     */
    public void reInit() {
        Log.d("Q_M:", "periodValue-->" + periodValue);
        selfUseCase.setPeriod(periodValue);
        selfUseCase.setDeal_year(selfDealYear);
        selfUseCase.setDealpay_year(selfDealPayYear);
        loadSelfData(REFRESH_ALL);
    }
}
