/*
 * Screen that builds a new performance assessment plan from an existing plan passed in the Intent,
 * used either as a copy or as a template, and then submits it. onCreate binds the views, initBase
 * reads the plan and installs the listeners, and setFinalStatus copies the plan into the form and
 * rebuilds one KaoHeItem row per schema entry inside layout1. Pickers launched from a row report
 * back through onActivityResult. The request code carries the row's local id plus a fixed offset,
 * so the result reaches the matching row. refreshGrid totals index weights per person or
 * department across all rows and splits them into grids for totals equal to 100 and totals that
 * differ. publish checks the form in a fixed order and sends everything through AddPerfPlanU.
 */
package com.lorsano.mworking.model.performance.kaohe.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.chat.GroupPickContactsActivity;
import com.lorsano.mworking.model.performance.kaohe.EvaluationPickActivity;
import com.lorsano.mworking.model.performance.kaohe.HelpBean;
import com.lorsano.mworking.model.performance.kaohe.KaoHeItem;
import com.lorsano.mworking.model.performance.mubiao.SelectContactsActivity;
import com.lorsano.mworking.test.TimeE;
import com.lorsano.mworking.widget.PickerView;
import com.lorsano.mworking.widget.evaluation.ApproveProgressView;
import com.bigkoo.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import library.util.DeviceUtil;
import library.util.DialogUtil;
import library.util.LogUtil;
import library.widget.BottomView;
import library.widget.ShSwitchView;

import mvp.model.bean.category.Classification;
import mvp.model.bean.chat.User;
import mvp.model.bean.performance.AssessorSelectEntity;
import mvp.model.bean.performance.KaoHeData;
import mvp.model.bean.performance.KaoHeDataChecker;
import mvp.model.bean.performance.KaoHeDataSchema;
import mvp.model.bean.performance.KaoHeDataSchemaIndexs;
import mvp.model.bean.performance.KaoHeDataSchemaTeam;
import mvp.model.bean.performance.KaoHeDataSchemaValuer;
import mvp.model.bean.performance.MubiaoWR;
import mvp.model.bean.performance.TargetSelectEntity;
import mvp.model.bean.user.DepartmentInfo;
import mvp.usecase.domain.performance.AddPerfPlanU;
import mvp.usecase.domain.performance.DspPerPlanU;

/**
 * Form state lives in fields shared by the listeners: geren chooses person rows (true) or
 * department rows (false), type holds the period kind, visible holds the template choice and count
 * hands out row local ids. kaoHeData is updated alongside these fields as the user edits.
 */
public class KaoHeAddMubanNew extends BaseBackActionBar {

    @Bind(R.id.et_name) EditText etName;
    @Bind(R.id.tv_time) TextView tvTime;
    @Bind(R.id.et_time) TextView etTime;
    @Bind(R.id.time_layout) LinearLayout timeLayout;
    @Bind(R.id.type_layout) LinearLayout typeLayout;
    @Bind(R.id.type2_layout) LinearLayout type2Layout;
    @Bind(R.id.tv_type) TextView tvType;
    @Bind(R.id.tv_type2) TextView tvType2;
    @Bind(R.id.arrow_time) ImageView arrowTime;
    @Bind(R.id.zhibiao_line) View zhibiao_line;
    @Bind(R.id.zhibiao_chaijie) ImageView zhibiaoChaijie;
    @Bind(R.id.zhibiao) LinearLayout zhibiao;
    @Bind(R.id.fuze_dpt) TextView fuze_dpt;
    @Bind(R.id.fuze_name) TextView fuze_name;
    @Bind(R.id.fuze_layout) LinearLayout fuze_layout;
    @Bind(R.id.team_chaijie) ImageView teamChaijie;
    @Bind(R.id.list_title) TextView list_title;
    @Bind(R.id.layout1) LinearLayout layout1;
    @Bind(R.id.tmp_line) View tmpLine;
    @Bind(R.id.geren_chaijie) ImageView gerenChaijie;
    @Bind(R.id.chaijie_line) View chaijieLine;
    @Bind(R.id.chaijie) TextView chaijie;
    @Bind(R.id.name_layout) LinearLayout nameLayout;
    @Bind(R.id.arrow_begin) ImageView arrowBegin;
    @Bind(R.id.begin_layout) LinearLayout beginLayout;
    @Bind(R.id.arrow_end) ImageView arrowEnd;
    @Bind(R.id.end_layout) LinearLayout endLayout;
    @Bind(R.id.da_layout) LinearLayout daLayout;
    @Bind(R.id.rg_type) RadioGroup rgType;
    @Bind(R.id.rg_type2) RadioGroup rgType2;
    @Bind(R.id.tv_begin) TextView tvBegin;
    @Bind(R.id.tv_end) TextView tvEnd;
    @Bind(R.id.tv_name) TextView tvName;
    @Bind(R.id.type1) RadioButton type1;
    @Bind(R.id.type2) RadioButton type2;
    @Bind(R.id.type3) RadioButton type3;
    @Bind(R.id.type6) RadioButton type6;
    @Bind(R.id.type5) RadioButton type5;
    @Bind(R.id.bottom_2layout) LinearLayout bottom2layout;
    @Bind(R.id.et_begin) TextView etBegin;
    @Bind(R.id.et_end) TextView etEnd;
    @Bind(R.id.bg) FrameLayout bg;
    @Bind(R.id.switch_ziping) ShSwitchView switchZiping;
    @Bind(R.id.ziping_title) TextView zipingTitle;
    @Bind(R.id.ziping_line) View zipingLine;
    @Bind(R.id.ziping_layout) RelativeLayout zipingLayout;
    @Bind(R.id.text_wrong) TextView text_wrong;
    @Bind(R.id.grid_wrong) GridLayout grid_wrong;
    @Bind(R.id.layout_wrong) View layout_wrong;
    @Bind(R.id.layout_weight) LinearLayout layoutWeight;
    @Bind(R.id.kaoheren_title_layout) LinearLayout kaoherenTitleLayout;
    @Bind(R.id.grid_right) GridLayout grid_right;
    @Bind(R.id.text_right) TextView text_right;
    @Bind(R.id.layout_right) View layout_right;
    @Bind(R.id.kaoheren_info) TextView kaoherenInfo;
    @Bind(R.id.kaoheren_title) TextView kaoherenTitle;
    @Bind(R.id.kaoheren_title_up) ImageView kaoherenTitleUp;

    /**
     * Codes 1 to 3 and 11 to 12 are matched exactly in onActivityResult before the offset ranges
     * are tried. Row codes are a local id of at least 1 plus at least 1000, so they never reach
     * these values.
     */
    public static final int REQUEST_SHENPI = 1;
    public static final int REQUEST_SHENHE = 2;
    public static final int REQUEST_DELETE = 3;
    boolean geren = true;
    /**
     * Template mode: when set, publish demands a template choice and, after a successful publish,
     * may open KaoHeAdd.
     */
    boolean muban = true;
    /**
     * Period kind chosen in rgType; selectTime picks its picker from this value and publish sends
     * it unchanged.
     */
    int type = 1;
    String priod;
    /**
     * Chosen Dates, used to seed the pickers and to check in publish that begin is not after end.
     */
    Date beginDate, endDate;
    KaoHeData kaoHeData = new KaoHeData();
    int status;
    /**
     * Offsets added to a row's local id to form request codes: pre2 and pre3 for the member and
     * edit pickers of rows added on this screen, pre5 and pre4 for the same pickers on rows
     * rebuilt from the incoming plan. Decoding subtracts the offset again, and the ranges stay
     * apart only while local ids stay below 1000.
     */
    final int pre2 = 1000;
    final int pre3 = 2000;
    final int pre4 = 3000;
    final int pre5 = 4000;
    private final int REQUEST_GEREN = 11;
    private final int REQUEST_BUMEN = 12;
    @Bind(R.id.tv_shenpi_count) TextView tv_shenpi_count;
    @Bind(R.id.tv_shenhe_count) TextView tv_shenhe_count;
    @Bind(R.id.layout_shenpi) ApproveProgressView layout_shenpi_edit;
    @Bind(R.id.tm4_layout) View shenpi_edit_layout;

    @Bind(R.id.scrollview) ScrollView scrollview;
    @Bind(R.id.layout_muban) View muban_layout;
    @Bind(R.id.muban_iv1) ImageView muban_iv1;
    @Bind(R.id.muban_iv2) ImageView muban_iv2;
    @Bind(R.id.muban_iv3) ImageView muban_iv3;
    @Bind(R.id.muban_tv1) TextView muban_tv1;
    @Bind(R.id.muban_tv2) TextView muban_tv2;
    @Bind(R.id.muban_tv3) TextView muban_tv3;
    @Bind(R.id.tv_shenpi_state3) TextView shenpi_view_state;
    @Bind(R.id.layout_shenpi3) ApproveProgressView layout_shenpi_view;
    @Bind(R.id.layout_shenhe) ApproveProgressView layout_shenhe_edit;
    @Bind(R.id.save) TextView save;
    @Bind(R.id.publish) TextView publish;
    @Bind(R.id.tm3_layout) View shenpi_view_layout;

    /**
     * initBase reads the "kaoHeData" extra back and calls getPeriod and replace on it, so the plan
     * and its period must be non-null. The "usemuban" extra read in onCreate is not set here and
     * defaults to false.
     */
    public static Intent getIntent(Context context, KaoHeData kaoHeData) {
        Intent intent = new Intent(context, KaoHeAddMubanNew.class);
        intent.putExtra("kaoHeData", kaoHeData);
        return intent;
    }

    /**
     * When true the incoming title is kept and the add-plan action bar title is used; when false
     * the title gets a copy suffix and the template title is shown.
     */
    boolean usemuban = false;

    /**
     * Selected template, 1 to 3 from the three template rows, 0 for none; publish refuses to
     * submit while it is 0 and muban is set.
     */
    int visible = 0;
    /**
     * Incremented after each row is created and never decremented on delete, so local ids stay
     * unique for the life of the screen even after rows are removed.
     */
    int count = 1; // localId

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ui_kaohe_add);

        // Views must be bound before initBase and setFinalStatus run, because both touch bound
        // views at once.
        ButterKnife.bind(this);
        usemuban = getIntent().getBooleanExtra("usemuban", false);
        // Loads kaoHeData from the intent and installs the radio listeners; setFinalStatus below
        // needs both in place.
        initBase();

        if (usemuban) {
            setActionbarTitle(R.string.title_haoke_add);
        } else {
            setActionbarTitle(R.string.title_haoke_add_muban);
        }
        // Forces the editable layout: the approver editor is shown and the read-only approval view
        // hidden. setStatus repeats the same visibility settings.
        status = 0;
        bottom2layout.setVisibility(View.VISIBLE);
        shenpi_edit_layout.setVisibility(View.VISIBLE);
        shenpi_view_layout.setVisibility(View.GONE);
        tvBegin.setTextColor(getResources().getColor(R.color.text7));
        tvEnd.setTextColor(getResources().getColor(R.color.text7));
        tvTime.setTextColor(getResources().getColor(R.color.text7));
        // Runs last so that the radio group listeners from initBase react to the buttons it
        // checks.
        setFinalStatus();
    }

    /**
     * Reads the incoming plan and installs the title, period-kind, row-type and self-evaluation
     * listeners. The delayed post at its end must outlive setFinalStatus, which can empty the
     * period field when it checks a category button.
     */
    public void initBase() {
        kaoHeData = getIntent().getParcelableExtra("kaoHeData");
        String tmp_priod = kaoHeData.getPeriod();
        LogUtil.l(priod);
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The title turns text7 once it has text and back to text3 when empty. The plan
                // title is only updated for non-empty text, so clearing the field leaves the
                // previous title in kaoHeData.
                String s = editable.toString();
                if (s.length() > 0) {
                    tvName.setTextColor(getResources().getColor(R.color.text7));
                    kaoHeData.setTitle(etName.getText().toString());
                } else {
                    tvName.setTextColor(getResources().getColor(R.color.text3));
                }
            }
        });

        // 1月/2季/3年
        rgType.setOnCheckedChangeListener((radioGroup, id) -> {
            // Changing the period kind discards the chosen period, because a month value such as
            // 2017-03 does not fit a quarter or a year picker; the label returns to text3 until
            // selectTime picks a new value.
            if (id == R.id.type1) {
                type = 1;
                priod = "";
                tvTime.setTextColor(getResources().getColor(R.color.text3));
                etTime.setText("");
            } else if (id == R.id.type2) {
                type = 2;
                priod = "";
                tvTime.setTextColor(getResources().getColor(R.color.text3));
                etTime.setText("");
            } else if (id == R.id.type3) {
                type = 3;
                priod = "";
                tvTime.setTextColor(getResources().getColor(R.color.text3));
                etTime.setText("");
            }

            // kaoHeData gets the category and an empty period on every change. publish reads the
            // period from etTime, not from kaoHeData.
            kaoHeData.setCategory(type);
            kaoHeData.setPeriod(priod);
        });
        // Switching between person rows and department rows clears every row, so when rows exist
        // the user must confirm first; with no rows the switch applies at once.
        rgType2.setOnCheckedChangeListener((radioGroup, id) -> {
            // cancel suppresses this listener while the cancel path of the dialog re-checks the
            // previous button in code; without it, that re-check would open the dialog again.
            if (!cancel) {
                if (layout1.getChildCount() > 0) {
                    DialogUtil.d(mContext, getString(R.string.qingkong_hint), false, 0, 0, () -> {
                        changQingKong(id);
                        cancel = false;
                    }, () -> {
                        cancel = true;
                        // cancel is reset 200 ms later so that later taps are handled again.
                        new Handler().postDelayed(() -> cancel = false, 200);
                        // Reverts the selection: picking type5 and cancelling restores type6, and
                        // the reverse.
                        if (id == R.id.type5) {
                            type6.setChecked(true);
                            type5.setChecked(false);
                        } else if (id == R.id.type6) {
                            type5.setChecked(true);
                            type6.setChecked(false);
                        }
                    }, false, true);
                } else {
                    changQingKong(id);
                }
            }

            // Runs even when the switch was cancelled or suppressed. Part follows geren, 2 for
            // person rows and 1 for department rows, so an unchanged geren writes back the same
            // value.
            kaoHeData.setPart(geren ? 2 : 1);
        });
        // Person grids use three columns and department grids one; refreshGrid resets these counts
        // on every call.
        grid_right.setColumnCount(geren ? 3 : 1);
        grid_wrong.setColumnCount(!geren ? 1 : 3);
        muban_layout.setVisibility(View.VISIBLE);
        publish.setText(R.string.kaohe_add_use_muban);
        // The self-evaluation flag is stored as 1 when the switch is on and 0 when it is off.
        switchZiping.setOnSwitchStateChangeListener(isOn -> kaoHeData.setSelf(isOn ? 1 : 0));

        // etTime shows quarter and half-year codes as Chinese labels. For example, a stored period
        // 2017-Q1 is shown as 2017-第一季度, and publish maps the label back to the code before
        // sending.
        priod = tmp_priod;
        LogUtil.l(kaoHeData.getPeriod());
        LogUtil.l(priod);
        // 转化为中文显示
        etTime.setText(priod.replace("Q1", "第一季度").replace("q1", "第一季度").replace("Q2", "第二季度").replace("q2", "第二季度").replace("Q3", "第三季度").replace("q3", "第三季度").replace("Q4", "第四季度").replace("q4", "第四季度").replace("Y0", "全年").replace("y0", "全年").replace("Y1", "上半年").replace("y1", "上半年").replace("Y2", "下半年").replace("y2", "下半年"));
        // 500 ms later etTime is set to the raw period again, after setFinalStatus may have
        // emptied it through the category listener. publish accepts either form, since its reverse
        // mapping leaves codes untouched.
        new Handler().postDelayed(() -> etTime.setText(tmp_priod), 500);
    }

    /**
     * Set while a cancelled row-type switch is being reverted; see the rgType2 listener.
     */
    boolean cancel = false;

    /**
     * Applies a row-type switch: sets geren, shows the self-evaluation row only for person rows,
     * removes every row from layout1 and recomputes the weight grids. Any id other than type5 or
     * type6 does nothing.
     */
    private void changQingKong(int id) {
        if (id == R.id.type5) {
            geren = true;
            zipingLayout.setVisibility(View.VISIBLE);
            zipingLine.setVisibility(View.VISIBLE);
            layout1.removeAllViews();
            refreshGrid();
        } else if (id == R.id.type6) {
            geren = false;
            zipingLayout.setVisibility(View.GONE);
            zipingLine.setVisibility(View.GONE);

            layout1.removeAllViews();
            refreshGrid();
        }
    }


    /**
     * Formats for the month period value, the date part of the begin and end labels, and the time
     * part of those labels, all in the default locale.
     */
    SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("HH:mm", Locale.getDefault());

    /**
     * Opens the picker that matches type: a year-month picker for 1, and a sheet with a year wheel
     * and a sub-period wheel for 2 and 3. Every confirm writes the chosen period into priod,
     * etTime and kaoHeData and turns the label text7; other type values open nothing.
     */
    public void selectTime() {
        DeviceUtil.keyboardClose(mContext);
        switch (type) {
            case 1: {
                TimePickerView pvTime = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH);
                pvTime.setRange(2016, 2099);
                pvTime.setTime(new Date(System.currentTimeMillis()));
                pvTime.setCancelable(true);
                pvTime.setTitle(getString(R.string.select_date));
                pvTime.setTextSize(20);
                // Month periods are formatted by simpleDateFormat1, so March 2017 becomes 2017-03.
                pvTime.setOnTimeSelectListener(date1 -> {
                    priod = simpleDateFormat1.format(date1);
                    etTime.setText(priod);
                    tvTime.setTextColor(getResources().getColor(R.color.text7));
                    kaoHeData.setPeriod(priod);
                });
                pvTime.show();

                break;
            }

            case 2: {
                BottomView bottomView = new BottomView(mContext, R.layout.d_picker_me);
                View view = bottomView.getView();
                PickerView minute_pv = (PickerView) view.findViewById(R.id.minute_pv);
                PickerView second_pv = (PickerView) view.findViewById(R.id.second_pv);
                TextView button1 = (TextView) view.findViewById(R.id.confirm);
                button1.setOnClickListener(v -> {
                    // Quarter periods join the year, a dash and the chosen label, so year 2017
                    // with the first label gives 2017- followed by that label's text.
                    priod = minute_pv.getData() + "-" + second_pv.getData();
                    etTime.setText(priod);
                    bottomView.dismissBottomView();
                    tvTime.setTextColor(getResources().getColor(R.color.text7));
                    kaoHeData.setPeriod(priod);
                });

                view.findViewById(R.id.cancel).setOnClickListener(v -> bottomView.dismissBottomView());

                bottomView.showBottomView();

                // The wheels are filled after the sheet is shown. The year list runs from 2010 to
                // 2098, because the loop stops before 2099.
                List<String> data = new ArrayList<>();
                List<String> seconds = new ArrayList<>();
                for (int i = 2010; i < 2099; i++) {
                    data.add(i + "");
                }

                seconds.add(getString(R.string.kaohe_add_type_yi));
                seconds.add(getString(R.string.kaohe_add_type_er));
                seconds.add(getString(R.string.kaohe_add_type_san));
                seconds.add(getString(R.string.kaohe_add_type_si));

                minute_pv.setData(data);
                second_pv.setData(seconds);

                break;
            }

            // Year periods use the same sheet, with the whole-year and the two half-year labels on
            // the second wheel.
            case 3: {

                BottomView bottomView = new BottomView(mContext, R.layout.d_picker_me);
                View view = bottomView.getView();
                PickerView minute_pv = (PickerView) view.findViewById(R.id.minute_pv);
                PickerView second_pv = (PickerView) view.findViewById(R.id.second_pv);

                TextView button1 = (TextView) view.findViewById(R.id.confirm);
                button1.setOnClickListener(v -> {
                    priod = minute_pv.getData() + "-" + second_pv.getData();
                    etTime.setText(priod);
                    bottomView.dismissBottomView();
                    tvTime.setTextColor(getResources().getColor(R.color.text7));
                    kaoHeData.setPeriod(priod);
                });

                view.findViewById(R.id.cancel).setOnClickListener(v -> bottomView.dismissBottomView());

                bottomView.showBottomView();

                List<String> data = new ArrayList<>();
                List<String> seconds = new ArrayList<>();
                for (int i = 2010; i < 2099; i++) {
                    data.add(i + "");
                }

                seconds.add(getString(R.string.kaohe_add_type_quannian));
                seconds.add(getString(R.string.kaohe_add_type_shangbannian));
                seconds.add(getString(R.string.kaohe_add_type_xiabannian));

                minute_pv.setData(data);
                second_pv.setData(seconds);

                break;
            }
        }
    }


    /**
     * Starts the wheel at the previous choice, or at now if there is none. It keeps the Date for
     * checks in publish and stores the value divided by 1000 in kaoHeData.
     */
    public void selectBegin() {
        //选择开始时间
        DeviceUtil.keyboardClose(mContext);
        TimePickerView pvTime = new TimePickerView(mContext, TimePickerView.Type.ALL);
        pvTime.setRange(2016, 2099);
        if (beginDate != null)
            pvTime.setTime(beginDate);
        else
            pvTime.setTime(new Date(System.currentTimeMillis()));
        pvTime.setCancelable(true);
        pvTime.setTitle(getString(R.string.select_date));
        pvTime.setTextSize(20);
        pvTime.setOnTimeSelectListener(date1 -> {
            beginDate = date1;
            // The label shows the date as yyyy-MM-dd, then the weekday text, then the time as
            // HH:mm.
            etBegin.setText(simpleDateFormat2.format(date1) + " " + TimeE.getWeekOfDate(mContext, date1) + " " + simpleDateFormat3.format(date1));
            tvBegin.setTextColor(getResources().getColor(R.color.text7));
            kaoHeData.setBegin(date1.getTime() / 1000);
        });
        pvTime.show();

    }

    /**
     * Works like selectBegin for the end date; publish rejects a begin that lies after the end.
     */
    public void selectEnd() {
        //选择结束时间
        DeviceUtil.keyboardClose(mContext);
        TimePickerView pvTime = new TimePickerView(mContext, TimePickerView.Type.ALL);
        pvTime.setRange(2016, 2099);
        if (endDate != null)
            pvTime.setTime(endDate);
        else
            pvTime.setTime(new Date(System.currentTimeMillis()));
        pvTime.setCancelable(true);
        pvTime.setTitle(getString(R.string.select_date));
        pvTime.setTextSize(20);
        pvTime.setOnTimeSelectListener(date1 -> {
            endDate = date1;
            etEnd.setText(simpleDateFormat2.format(date1) + " " + TimeE.getWeekOfDate(mContext, date1) + " " + simpleDateFormat3.format(date1));
            tvEnd.setTextColor(getResources().getColor(R.color.text7));
            kaoHeData.setEnd(date1.getTime() / 1000);
        });
        pvTime.show();

    }

    /**
     * Tracks the weight panel. The first tap on the arrow shows layoutWeight with the expand icon,
     * and the next tap hides it again.
     */
    boolean close = true;

    @OnClick({R.id.time_layout, R.id.save, R.id.begin_layout, R.id.end_layout, R.id
            .team_chaijie, R.id.geren_chaijie, R.id.zhibiao_chaijie, R.id
            .kaoheren_title_up, R.id.layout_muban_1, R.id.layout_muban_2, R.id.layout_muban_3, R
            .id.publish}) public void onClick(View view) {
        // save and publish both call publish and differ only in the add flag.
        switch (view.getId()) {
            case R.id.time_layout:
                selectTime();
                break;
            case R.id.save:// 保存
                publish(false);
                break;

            case R.id.begin_layout:
                selectBegin();
                break;

            case R.id.end_layout:
                selectEnd();
                break;

            case R.id.team_chaijie:
                // Opens the contact picker seeded with the current approvers. The cast throws
                // unless getStringList returns an ArrayList.
                startActivityForResult(GroupPickContactsActivity.getIntent(mContext, (ArrayList<String>) layout_shenpi_edit.getStringList()), REQUEST_SHENPI);

                break;

            case R.id.geren_chaijie:
                startActivityForResult(GroupPickContactsActivity.getIntent(mContext, (ArrayList<String>) layout_shenhe_edit.getStringList()), REQUEST_SHENHE);
                break;

            case R.id.zhibiao_chaijie:

                // The evaluation picker gets mode 3 for person rows or 4 for department rows, and
                // its result adds a new row through test.
                if (geren) {
                    startActivityForResult(EvaluationPickActivity.getIntent(mContext, 3), REQUEST_GEREN);
                } else {
                    startActivityForResult(EvaluationPickActivity.getIntent(mContext, 4), REQUEST_BUMEN);
                }
                break;

            case R.id.kaoheren_title_up:
                if (close) {
                    close = false;
                    kaoherenTitleUp.setImageResource(R.drawable.kaohe_zhankai);
                    layoutWeight.setVisibility(View.VISIBLE);
                } else {
                    close = true;
                    kaoherenTitleUp.setImageResource(R.drawable.kaohe_shouqi);
                    layoutWeight.setVisibility(View.GONE);
                }

                break;

            case R.id.layout_muban_1: // 模板只有3个
                // setMuban redraws the selection marks and also writes the choice into kaoHeData.
                KaoHeAddMubanNew.this.visible = 1;
                setMuban();
                break;

            case R.id.layout_muban_2:
                KaoHeAddMubanNew.this.visible = 2;
                setMuban();
                break;

            case R.id.layout_muban_3:
                KaoHeAddMubanNew.this.visible = 3;
                setMuban();
                break;

            case R.id.publish: //发布
                publish(true);
                break;
        }
    }

    /**
     * Exact codes are checked first, then the offset ranges from the largest down, so a code such
     * as 4003 matches pre5 before pre4 is tried. Except for REQUEST_DELETE, a result needs
     * RESULT_OK and non-null data to be used.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DELETE && resultCode == RESULT_OK) {
            finish();
        } else if (requestCode == REQUEST_SHENPI && resultCode == RESULT_OK && data != null) { // 审批人
            ArrayList<User> user = data.getParcelableArrayListExtra("newmembers");
            // New approvers are appended to the editor, and then the count label is refreshed.
            layout_shenpi_edit.addUsers(user);
            countShenpi();

        } else if (requestCode == REQUEST_SHENHE && resultCode == RESULT_OK && data != null) { // 审核人
            ArrayList<User> user = data.getParcelableArrayListExtra("newmembers");
            layout_shenhe_edit.addUsers(user);
            countShenhe();

        } else if (requestCode == REQUEST_GEREN && resultCode == RESULT_OK && data != null) {
            ArrayList<User> selectedCheckedPeople = data.getParcelableArrayListExtra("selectedCheckedPeople");
            ArrayList<TargetSelectEntity> selectedTarget = data.getParcelableArrayListExtra("selectedTarget");
            ArrayList<AssessorSelectEntity> selectedAssessor = data.getParcelableArrayListExtra("selectedAssessor");
            // Person mode: the picked people, indexes and assessors become one new row, with no
            // department or leader.
            test(geren, null, null, selectedCheckedPeople, getZhibiao(selectedTarget), getPingjiaren(selectedAssessor));

        } else if (requestCode == REQUEST_BUMEN && resultCode == RESULT_OK && data != null) {
            DepartmentInfo selectedDptInfo = data.getParcelableExtra("selectedDptInfo");
            ArrayList<User> selectedCheckedPeople = data.getParcelableArrayListExtra("selectedCheckedPeople");
            ArrayList<TargetSelectEntity> selectedTarget = data.getParcelableArrayListExtra("selectedTarget");
            ArrayList<AssessorSelectEntity> selectedAssessor = data.getParcelableArrayListExtra("selectedAssessor");

            // Department mode uses the first picked person as the team leader. An empty or missing
            // list throws, the exception is caught and printed, and no row is added.
            try {
                test(geren, selectedDptInfo, selectedCheckedPeople.get(0), null, getZhibiao(selectedTarget), getPingjiaren(selectedAssessor));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (requestCode > pre5 && resultCode == RESULT_OK && data != null) {
            // Member result for a row rebuilt from the plan: code 4003 gives local id 3, and that
            // row's people are replaced. The loop stops at the first matching row.
            int localId = requestCode - pre5;

            ArrayList<User> list2 = data.getParcelableArrayListExtra("newmembers");
            for (int i = 0; i < layout1.getChildCount(); i++) {
                KaoHeItem x = (KaoHeItem) layout1.getChildAt(i);
                if (x.getLocalId() == localId) {
                    x.setFuze(list2);
                    return;
                }
            }
        } else if (requestCode > pre4 && resultCode == RESULT_OK && data != null) {
            // Edit result for a rebuilt row: code 3003 gives local id 3, and that row's data is
            // rebuilt from the picker result.
            int localId = requestCode - pre4;
            setDataByLocalId(data, localId);
        } else if (requestCode > pre3 && resultCode == RESULT_OK && data != null) {
            // Edit result for a row added on this screen: code 2005 gives local id 5.
            int localId = requestCode - pre3;
            setDataByLocalId(data, localId);
        } else if (requestCode > pre2 && resultCode == RESULT_OK && data != null) {
            // Member result for a row added on this screen: code 1005 gives local id 5. A local id
            // that matches no row is ignored.
            int localId = requestCode - pre2;
            ArrayList<User> list2 = data.getParcelableArrayListExtra("newmembers");
            for (int i = 0; i < layout1.getChildCount(); i++) {
                KaoHeItem x = (KaoHeItem) layout1.getChildAt(i);
                if (x.getLocalId() == localId) {
                    x.setFuze(list2);
                    return;
                }
            }
        }
    }

    /**
     * Builds a new schema only from the edit result and hands it to the row with that local id.
     * The schema keeps the id, so later results still find the row.
     */
    private void setDataByLocalId(Intent data, int localId) {
        ArrayList<User> selectedCheckedPeople = data.getParcelableArrayListExtra("selectedCheckedPeople");
        ArrayList<TargetSelectEntity> selectedTarget = data.getParcelableArrayListExtra("selectedTarget");
        ArrayList<AssessorSelectEntity> selectedAssessor = data.getParcelableArrayListExtra("selectedAssessor");
        KaoHeDataSchema kx = new KaoHeDataSchema();
        kx.setLocalId(localId);
        kx.setPerson(getPersons(selectedCheckedPeople));
        kx.setIndexs(getZhibiao(selectedTarget));
        kx.setValuer(getPingjiaren(selectedAssessor));

        // Department rows also carry the team: the department value and name from the picked
        // department, and the first picked person as leader. Both the department and a non-empty
        // people list must be present here.
        if (!geren) { // 部门
            DepartmentInfo selectedDptInfo = data.getParcelableExtra("selectedDptInfo");
            KaoHeDataSchemaTeam k1 = new KaoHeDataSchemaTeam();
            k1.setDpt(selectedDptInfo.getDptval());
            k1.setDpt_name(selectedDptInfo.getName());
            User z = selectedCheckedPeople.get(0);
            k1.setName(z.getNick());
            k1.setEmployee_id(z.getUsername());
            kx.setTeam(k1);
        }

        for (int i = 0; i < layout1.getChildCount(); i++) {
            KaoHeItem x = (KaoHeItem) layout1.getChildAt(i);
            if (x.getLocalId() == localId) {
                x.setData(kx);

                break;
            }
        }
    }

    // 处理指标
    public static List<KaoHeDataSchemaIndexs> getZhibiao(ArrayList<TargetSelectEntity> selectedTarget) {
        // Goals (type -2) become "goal" entries. Their begin and end are divided by 1000, and
        // their category and value are parsed as integers, so non-numeric text throws
        // NumberFormatException. Type 2 becomes an "index" entry whose index is the classification
        // tag as text. Every target, whatever its type, still adds an entry with its weight. A
        // null or empty list gives an empty result.
        List<KaoHeDataSchemaIndexs> indexs = new ArrayList<>();
        if (selectedTarget != null && selectedTarget.size() > 0) {
            for (int i = 0; i < selectedTarget.size(); i++) {
                KaoHeDataSchemaIndexs k = new KaoHeDataSchemaIndexs();
                TargetSelectEntity t = selectedTarget.get(i);
                if (t.getType() == -2) {
                    k.setType("goal");
                    MubiaoWR.Mubiao g = t.getGoal();
                    if (g != null) {
                        k.setBegin(g.getBegin() / 1000);
                        k.setDesc(g.getDesc());
                        k.setEnd(g.getEnd() / 1000);
                        k.setCategory(Integer.parseInt(g.getCategory()));
                        k.setTitle(g.getTitle());
                        k.setValue(Integer.parseInt(g.getValue()));
                        k.setIndex(g.getPgid());
                    }
                } else if (t.getType() == 2) {
                    k.setType("index");
                    Classification c = t.getClassification();
                    if (c != null) {
                        k.setIndex("" + c.getTag());
                        k.setTitle(c.getName());
                        k.setDesc(c.getDesc());
                    }
                }

                k.setWeight(t.getWeight());
                indexs.add(k);
            }
        }
        return indexs;
    }

    public static List<KaoHeDataChecker> getPersons(ArrayList<User> selectedTarget) {
        // Each picked user becomes a checker with the avatar, the nick and the username as
        // employee id. A null or empty input gives an empty list.
        List<KaoHeDataChecker> indexs = new ArrayList<>();
        if (selectedTarget != null && selectedTarget.size() > 0) {
            for (int i = 0; i < selectedTarget.size(); i++) {
                KaoHeDataChecker k = new KaoHeDataChecker();
                User t = selectedTarget.get(i);
                k.setImg(t.getAvatar());
                k.setName(t.getNick());
                k.setEid(t.getUsername());
                indexs.add(k);
            }
        }
        return indexs;
    }

    // 评价人
    public static List<KaoHeDataSchemaValuer> getPingjiaren(ArrayList<AssessorSelectEntity>
            selectedAssessor) {
        // Each assessor becomes a valuer with its weight and its user's username and nick. Every
        // entry must have a user, since getUser is dereferenced.
        List<KaoHeDataSchemaValuer> indexs = new ArrayList<>();
        if (selectedAssessor != null && selectedAssessor.size() > 0) {
            for (int i = 0; i < selectedAssessor.size(); i++) {
                KaoHeDataSchemaValuer k = new KaoHeDataSchemaValuer();
                AssessorSelectEntity t = selectedAssessor.get(i);
                k.setWeight(t.getWeight());
                k.setEmployee_id(t.getUser().getUsername());
                k.setName(t.getUser().getNick());
                indexs.add(k);
            }
        }
        return indexs;
    }

    /**
     * Creates a row with the next local id and appends it. Person rows need list2, and department
     * rows need d and y. The row's listeners encode its id with pre2 for member picks and pre3 for
     * edits. Delete asks for confirmation, then removes the row and recomputes the grids.
     */
    private void test(boolean geren, DepartmentInfo d, User y, ArrayList<User> list2, List<KaoHeDataSchemaIndexs> indexs, List<KaoHeDataSchemaValuer> checkers) {
        // The id is copied to a local so each listener keeps the value it was created with after
        // count moves on.
        int count1 = count;
        KaoHeItem kaoHeItem = new KaoHeItem(mContext, geren);
        KaoHeDataSchema kaoHeDataSchema = new KaoHeDataSchema();
        kaoHeDataSchema.setLocalId(count1);
        kaoHeDataSchema.setIndexs(indexs);
        kaoHeDataSchema.setValuer(checkers);

        if (geren) { //  组员
            List<KaoHeDataChecker> l = new ArrayList<>();
            for (int i = 0; i < list2.size(); i++) {
                User u = list2.get(i);
                KaoHeDataChecker k = new KaoHeDataChecker(u.getUsername(), u.getAvatar(), u.getNick());
                l.add(k);
            }
            kaoHeDataSchema.setPerson(l);
        } else { // 团队
            KaoHeDataSchemaTeam t = new KaoHeDataSchemaTeam(d.getDptval(), d.getName(), y.getUsername(), y.getNick());
            kaoHeDataSchema.setTeam(t);
        }

        kaoHeItem.setData(kaoHeDataSchema);

        kaoHeItem.setMoreListener(v -> startActivityForResult(SelectContactsActivity.getIntent(mContext, kaoHeItem.getList()), count1 + pre2));

        kaoHeItem.setEditListener(v -> startActivityForResult(EvaluationPickActivity.getIntent(mContext, geren ? 3 : 4), count1 + pre3));

        kaoHeItem.setDeletedListener(view1 -> DialogUtil.d(mContext, getString(R.string.confirm_delete), false, 0, 0, () -> {
            layout1.removeView(kaoHeItem);
            refreshGrid();
        }));


        layout1.addView(kaoHeItem);
        // count advances only after the row is added, so the next row gets the next id.
        count++;
        refreshGrid();
    }

    /**
     * Checks in this order: title present and at most 20 characters, period, begin, end, begin not
     * after end, at least one approver, at least one reviewer, at least one row, and a template
     * when muban is set. Only the first failure is shown as a toast, and nothing is sent until
     * every check passes.
     */
    private void publish(boolean add) {
        String titles = etName.getText().toString();
        // The period is read again from etTime, so whatever etTime shows is submitted, whether a
        // raw code or a label.
        priod = etTime.getText().toString();
        List<String> l1 = layout_shenpi_edit.getStringList();
        List<String> l2 = layout_shenhe_edit.getStringList();

        if (TextUtils.isEmpty(titles)) {
            showToast(getString(R.string.task_i_biaoti), 1);
        } else if (titles.length() > 20) {
            showToast(getString(R.string.task_i_20), 1);
        } else if (TextUtils.isEmpty(priod)) {
            showToast(getString(R.string.kaohe_add_tips_kaoheshijian), 1);
        } else if (beginDate == null) {
            showToast(getString(R.string.per_add_begin_hint), 1);
        } else if (endDate == null) {
            showToast(getString(R.string.per_add_end_hint), 1);
        } else if (beginDate.after(endDate)) {
            showToast(getString(R.string.attend_date_order_wrong), 1);
        } else if (l1.size() <= 0) {
            showToast(getString(R.string.kaohe_add_tips_shenpiren), 1);
        } else if (l2.size() <= 0) {
            showToast(getString(R.string.kaohe_add_tips_shenheren), 1);
        } else if (layout1.getChildCount() <= 0) {
            showToast(getString(R.string.kaohe_add_zhibiao_fanwei_please), 1);
        } else if (muban && visible == 0) {
            showToast(getString(R.string.text_title_pick_template_fanwei), 1);
        } else {
            // Dates go out as getTime divided by 1000. The status sent is always 1, for save and
            // for publish alike.
            int tmp_part = geren ? 2 : 1;
            long tmp_begin = beginDate.getTime() / 1000;
            long tmp_end = endDate.getTime() / 1000;
            int tmp_status = 1;
            int tmp_self = switchZiping.isOn() ? 1 : 0;
            // Maps the Chinese labels back to codes, so 2017-第一季度 becomes 2017-Q1; codes already
            // present pass through unchanged.
            priod = priod.replace("第一季度", "Q1").replace("第二季度", "Q2").replace("第三季度", "Q3").replace("第四季度", "Q4")
                    .replace("全年", "Y0").replace("上半年", "Y1").replace("下半年", "Y2");
            if (add) {
                // 发布
                AddPerfPlanU addPerPlanU = new AddPerfPlanU(tmp_part, titles, tmp_begin, tmp_end, type, priod, tmp_status, tmp_self);
                // Rows are sent in their on-screen order, one schema per row.
                List<KaoHeDataSchema> cll = new ArrayList<>();
                for (int i = 0; i < layout1.getChildCount(); i++) {
                    KaoHeItem kaoHeItem = (KaoHeItem) layout1.getChildAt(i);
                    cll.add(kaoHeItem.getData());
                }
                addPerPlanU.setKaoHeDataSchema(cll);
                addPerPlanU.setResultChecker(l2);
                addPerPlanU.setPlanChecker(l1);
                addPerPlanU.setVisible(visible);
                addPerPlanU.execute(new BaseSubscriber<AddPerfPlanU.Response>(mContext) {
                    @Override public void onResponseSuccess(AddPerfPlanU.Response data) {
                        setResult(RESULT_OK);
                        // After a successful publish, when the publish button still shows the
                        // use-template text, the new plan is fetched by its ppid and KaoHeAdd
                        // opens with it and usemuban set to true. Otherwise the screen just
                        // closes. setResult(RESULT_OK) comes first in both cases.
                        if (muban && publish.getVisibility() == View.VISIBLE && publish.getText().equals(KaoHeAddMubanNew.this.getString(R.string.kaohe_add_use_muban))) {
                            new DspPerPlanU(data.getPpid()).execute(new BaseSubscriber<KaoHeData>(mContext) {
                                @Override public void onResponseSuccess(KaoHeData data) {
                                    startActivity(KaoHeAdd.getIntent(mContext, false).putExtra("usemuban", true).putExtra("data", data));
                                    finish();
                                }
                            });
                        } else {
                            finish();
                        }
                    }
                });
            } else {
                // 保存
                AddPerfPlanU addPerPlanU = new AddPerfPlanU(tmp_part, titles, tmp_begin, tmp_end, type, priod, tmp_status, tmp_self);
                // Save builds the same request as publish and closes on success without opening
                // another screen.
                List<KaoHeDataSchema> cll = new ArrayList<>();
                for (int i = 0; i < layout1.getChildCount(); i++) {
                    KaoHeItem kaoHeItem = (KaoHeItem) layout1.getChildAt(i);
                    cll.add(kaoHeItem.getData());
                }
                addPerPlanU.setKaoHeDataSchema(cll);
                addPerPlanU.setResultChecker(l2);
                addPerPlanU.setPlanChecker(l1);
                addPerPlanU.setVisible(visible);
                addPerPlanU.execute(new BaseSubscriber<AddPerfPlanU.Response>(mContext) {
                    @Override public void onResponseSuccess(AddPerfPlanU.Response data) {
                        setResult(RESULT_OK);
                        finish();

                    }
                });
            }
        }
    }

    // 刷新gridview
    protected void refreshGrid() {
        // Both grids are cleared first, so each call rebuilds them from the current rows alone.
        grid_wrong.removeAllViews();
        grid_right.removeAllViews();
        grid_right.setColumnCount(geren ? 3 : 1);
        grid_wrong.setColumnCount(geren ? 3 : 1);

        List<HelpBean> list = new ArrayList<>();
        // Person mode adds one entry for each member of each row, weighted by the sum of that
        // row's index weights. For example, a row with indexes of 60 and 40 gives each of its
        // members 100.
        if (geren) {
            for (int i = 0; i < layout1.getChildCount(); i++) {
                KaoHeItem kaoHeItem = (KaoHeItem) layout1.getChildAt(i);
                List<User> c = kaoHeItem.getList2();
                for (int j = 0; j < c.size(); j++) {
                    User v = c.get(j);
                    List<KaoHeDataSchemaIndexs> y = kaoHeItem.getData().getIndexs();
                    // 组员+指标
                    HelpBean h = new HelpBean();
                    h.setDpt(v.getUsername());
                    h.setDptName(v.getNick());
                    int sum = 0;
                    for (int j1 = 0; j1 < y.size(); j1++) {
                        sum += y.get(j1).getWeight();
                    }

                    h.setWeight(sum);
                    list.add(h);
                }
            }
        } else {
            // Department mode adds one entry per row, keyed by the department value as text, with
            // the same weight sum.
            for (int i = 0; i < layout1.getChildCount(); i++) {
                KaoHeItem kaoHeItem = (KaoHeItem) layout1.getChildAt(i);
                KaoHeDataSchemaTeam x = kaoHeItem.getData().getTeam();
                List<KaoHeDataSchemaIndexs> y = kaoHeItem.getData().getIndexs();
                // 部门+指标
                HelpBean h = new HelpBean();
                h.setDpt(x.getDpt() + "");
                h.setDptName(x.getDpt_name());
                int sum = 0;
                for (int j = 0; j < y.size(); j++) {
                    sum += y.get(j).getWeight();
                }
                h.setWeight(sum);
                list.add(h);
            }
        }

        // 合并同一人或同一部门的权重
        for (int i = 0; i < list.size() - 1; i++) {
            // Entries with the same key are merged by adding their weights and removing the later
            // one. j steps back so the element that moved into slot j is checked as well. For
            // example, a person on two rows with 50 each ends up as one entry of 100.
            for (int j = i + 1; j < list.size(); j++) {
                HelpBean first = list.get(i);
                HelpBean last = list.get(j);
                if (first.getDpt().equals(last.getDpt())) {
                    first.setWeight(first.getWeight() + last.getWeight());
                    list.remove(j);
                    j--;
                }
            }
        }
        for (int i = 0; i < list.size(); i++) {
            HelpBean help = list.get(i);
            // Only a total of exactly 100 counts as right; a total of 130 or 90 goes into the
            // wrong grid.
            if (help.getWeight() != 100) {
                grid_wrong.addView(getView(help));
            } else {
                grid_right.addView(getView(help));
            }
        }
        // The summary labels use the grid child counts after filling, so they count distinct
        // people or departments, not rows.
        text_wrong.setText(mContext.getString(R.string.kaohe_add_weight_wrong_setting) + grid_wrong.getChildCount() + getString(R.string.ci_ren));
        text_right.setText(mContext.getString(R.string.kaohe_add_weight_right_setting) + grid_right.getChildCount() + getString(R.string.ci_ren));
        kaoherenInfo.setText(getString(R.string.kaohe_weight_wrong1) + (grid_wrong.getChildCount() + grid_right.getChildCount()) + getString(R.string.kaohe_weight_wrong2) + grid_wrong.getChildCount() + getString(R.string.kaohe_weight_wrong3));

    }

    @NonNull
    private View getView(HelpBean help) {
        // Each cell shows the name and the total weight, such as Name(100%).
        View view = LayoutInflater.from(mContext).inflate(R.layout.wg_grid_weight, null);
        TextView tv = (TextView) view.findViewById(R.id.tv);
        tv.setText(help.getDptName() + "(" + help.getWeight() + "%)");
        return view;
    }

    /**
     * Copies the incoming plan into the form: title, self flag, begin and end, category, part,
     * rows, template choice and both checker lists. Rebuilt rows get fresh local ids from count
     * and use the request offsets pre5 and pre4, which differ from those used by test.
     */
    private void setFinalStatus() {
        geren = kaoHeData.getPart() == 2;
        if (geren) {
            zipingLayout.setVisibility(View.VISIBLE);
            zipingLine.setVisibility(View.VISIBLE);
        } else {
            zipingLayout.setVisibility(View.GONE);
            zipingLine.setVisibility(View.GONE);
        }
        // With usemuban the title is kept. Otherwise the copy text is appended in parentheses, so
        // Title becomes Title(…) with that text inside.
        if (usemuban) {
            etName.setText(kaoHeData.getTitle());
        } else {
            etName.setText(kaoHeData.getTitle() + "(" + getString(R.string.copy) + ")");
        }
        switchZiping.setOn(kaoHeData.getSelf() == 1);
        if (geren) {
            zipingLayout.setVisibility(View.VISIBLE);
            zipingLine.setVisibility(View.VISIBLE);
        } else {
            zipingLayout.setVisibility(View.GONE);
            zipingLine.setVisibility(View.GONE);
        }

        // The stored begin and end values are passed straight to Date, both for the fields and for
        // the labels; publish later divides these Dates by 1000.
        long b = kaoHeData.getBegin();
        long e = kaoHeData.getEnd();
        beginDate = new Date(b);
        endDate = new Date(e);
        etBegin.setText(simpleDateFormat2.format(new Date(b)) + " " + TimeE.getWeekOfDate(mContext, new Date(b)) + " " + simpleDateFormat3.format(new Date(b)));
        etEnd.setText(simpleDateFormat2.format(new Date(e)) + " " + TimeE.getWeekOfDate(mContext, new Date(e)) + " " + simpleDateFormat3.format(new Date(e)));
        setStatus();
        // Checking a category button fires the rgType listener whenever the selection changes, and
        // that listener empties the period. The delayed post in initBase fills etTime again
        // afterwards.
        switch (kaoHeData.getCategory()) {
            case 1:
                type1.setChecked(true);
                break;
            case 2:
                type2.setChecked(true);
                break;
            case 3:
                type3.setChecked(true);
                break;
        }

        // These checks run before any row is added, so the rgType2 listener finds layout1 empty
        // and runs changQingKong with no dialog. Part values other than 1 and 2 leave both buttons
        // untouched.
        switch (kaoHeData.getPart()) {
            case 1:
                geren = false;
                type6.setChecked(true);
                break;
            case 2:

                geren = true;
                type5.setChecked(true);
                break;
        }
        List<KaoHeDataSchema> x = kaoHeData.getSchema();

        if (x != null && x.size() > 0) {
            for (int i = 0; i < x.size(); i++) {
                KaoHeDataSchema k = x.get(i);
                // Each loaded schema gets a fresh local id, replacing any id it carried, so that
                // picker results can find its row.
                int count1 = count;
                k.setLocalId(count1);
                KaoHeItem kaoHeItem = new KaoHeItem(mContext, geren);
                kaoHeItem.setData(k);
                kaoHeItem.setMoreListener(v -> {
                    LogUtil.l(kaoHeItem.getList().size());
                    startActivityForResult(SelectContactsActivity.getIntent(mContext, kaoHeItem.getList()), count1 + pre5);
                });

                kaoHeItem.setEditListener(v -> startActivityForResult(EvaluationPickActivity.getIntent(mContext, geren ? 3 : 4), count1 + pre4));
                kaoHeItem.setDeletedListener(view1 -> DialogUtil.d(mContext, getString(R.string.confirm_delete), false, 0, 0, () -> {
                    layout1.removeView(kaoHeItem);
                    refreshGrid();
                }));


                layout1.addView(kaoHeItem);
                count++;
            }
        }

        // The incoming template choice becomes the current one, and setMuban marks it; a value of
        // 0 marks none.
        KaoHeAddMubanNew.this.visible = kaoHeData.getVisible();
        setMuban();

        // The grids are rebuilt once after all loaded rows are in place, because the loop above
        // does not refresh them.
        refreshGrid();
        // Approvers and reviewers come from the plan's plan and result checker lists, and then
        // both count labels are updated.
        layout_shenpi_edit.initData(kaoHeData.getPlan_checker());
        layout_shenhe_edit.initData(kaoHeData.getResult_checker());
        countShenpi();
        countShenhe();
    }

    /**
     * Shows only the check mark of the selected template and colours its label new_blue, the
     * others text3. Values outside 1 to 3 change no views.
     */
    private void setMuban() {
        switch (visible) {
            case 1:
                muban_iv1.setVisibility(View.VISIBLE);
                muban_iv2.setVisibility(View.GONE);
                muban_iv3.setVisibility(View.GONE);
                muban_tv1.setTextColor(getResources().getColor(R.color.new_blue));
                muban_tv2.setTextColor(getResources().getColor(R.color.text3));
                muban_tv3.setTextColor(getResources().getColor(R.color.text3));
                break;

            case 2:
                muban_iv1.setVisibility(View.GONE);
                muban_iv2.setVisibility(View.VISIBLE);
                muban_iv3.setVisibility(View.GONE);
                muban_tv1.setTextColor(getResources().getColor(R.color.text3));
                muban_tv2.setTextColor(getResources().getColor(R.color.new_blue));
                muban_tv3.setTextColor(getResources().getColor(R.color.text3));
                break;

            case 3:
                muban_iv1.setVisibility(View.GONE);
                muban_iv2.setVisibility(View.GONE);
                muban_iv3.setVisibility(View.VISIBLE);
                muban_tv1.setTextColor(getResources().getColor(R.color.text3));
                muban_tv2.setTextColor(getResources().getColor(R.color.text3));
                muban_tv3.setTextColor(getResources().getColor(R.color.new_blue));
                break;
        }
        // The value is stored in kaoHeData even when it is 0 or outside 1 to 3.
        kaoHeData.setVisible(visible);
    }


    /**
     * Puts the bottom bar and checker layout in edit mode. publish later compares the button's
     * use-template text to decide whether to open KaoHeAdd.
     */
    protected void setStatus() {
        shenpi_edit_layout.setVisibility(View.VISIBLE);
        shenpi_view_layout.setVisibility(View.GONE);
        bottom2layout.setVisibility(View.VISIBLE);
        save.setText(R.string.save);
        publish.setText(R.string.kaohe_add_use_muban);
    }

    protected void countShenpi() {
        // The label is the select1 text, then the number of approvers, then the select2 text.
        tv_shenpi_count.setText(getString(R.string.kaohe_select1) + layout_shenpi_edit.getDataCheckerList().size() + getString(R.string.kaohe_select2));
    }

    protected void countShenhe() {
        //计算审核人数
        tv_shenhe_count.setText(getString(R.string.kaohe_select1) + layout_shenhe_edit.getDataCheckerList().size() + getString(R.string.kaohe_select2));
    }
}
