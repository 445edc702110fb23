/*
 * Shared Android screen logic for composing, editing and viewing a plan made of a title, a period,
 * begin and end times, two approver lists and a column of KaoHeItem rows, each holding people or
 * one department together with weighted indexes. A subclass calls initBase once views are bound,
 * then setData, which takes a KaoHeData from the intent or fetches it through DspPerPlanU and
 * passes it to setFinalStatus to fill every widget and pick the mode through setStatus. Pickers
 * and child screens report back through onActivityResult, where request codes above 1000 are split
 * into an offset range and a row's local id. save1 and publish validate the form, collect each
 * row's schema and send it through AddPerfPlanU or SetPerfPlanU, while refreshGrid recomputes the
 * per-person or per-department weight totals after every row change.
 */
package com.lorsano.mworking.model.performance.kaohe.base;

import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.performance.kaohe.EvaluationDelReasonActivity;
import com.lorsano.mworking.model.performance.kaohe.EvaluationPickActivity;
import com.lorsano.mworking.model.performance.kaohe.HelpBean;
import com.lorsano.mworking.model.performance.kaohe.KaoHeItem;
import com.lorsano.mworking.model.performance.kaohe.PickContactsActivity;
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

import mvp.model.bean.chat.User;
import mvp.model.bean.performance.AssessorSelectEntity;
import mvp.model.bean.performance.EvaluationEntity;
import mvp.model.bean.performance.KaoHeData;
import mvp.model.bean.performance.KaoHeDataChecker;
import mvp.model.bean.performance.KaoHeDataSchema;
import mvp.model.bean.performance.KaoHeDataSchemaIndexs;
import mvp.model.bean.performance.KaoHeDataSchemaTeam;
import mvp.model.bean.performance.KaoHeDataSchemaValuer;
import mvp.model.bean.performance.TargetSelectEntity;
import mvp.model.bean.user.DepartmentInfo;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.performance.AddPerfPlanU;
import mvp.usecase.domain.performance.DspPerPlanU;
import mvp.usecase.domain.performance.SetPerfPlanU;
import mvp.usecase.net.BSubscriber3;

/**
 * Base activity that owns the bound views and the state the form shares; the empty hooks setother,
 * addMuban, addRight1 and addRight4 are called from setFinalStatus, the template detail title
 * button and setStatus, so subclasses can override them.
 */
public class KaoHeBase extends BaseBackActionBar {

    /**
     * These fixed codes, along with REQUEST_GEREN and REQUEST_BUMEN (11 and 12), are matched in
     * onActivityResult before the offset ranges that start above 1000, so they must stay small.
     */
    public static final int REQUEST_SHENPI = 1;
    public static final int REQUEST_SHENHE = 2;
    public static final int REQUEST_DELETE = 3;
    public static final int REQUEST_EDIT_MUBAN = 5;
    public static final int REQUEST_SELECT_TEMPLETE = 6;
    public static final int REQUEST_SHENQING_XIUGAI = 7;
    public static final int REQUEST_BOHUI = 8;
    /**
     * The edit view of layout_shenpi supplies the plan checker list on save, layout_shenhe
     * supplies the result checker list, and layout_shenpi3 shows the plan checkers read-only.
     */
    @Bind(R.id.layout_shenpi)
    ApproveProgressView layout_shenpi_edit;
    @Bind(R.id.layout_shenpi3)
    ApproveProgressView layout_shenpi_view;
    @Bind(R.id.layout_shenhe)
    ApproveProgressView layout_shenhe_edit;
    @Bind(R.id.switch_ziping)
    ShSwitchView switchZiping;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_time)
    TextView etTime;
    @Bind(R.id.et_begin)
    TextView etBegin;
    @Bind(R.id.et_end)
    TextView etEnd;
    @Bind(R.id.type1)
    RadioButton type1;
    @Bind(R.id.type2)
    RadioButton type2;
    @Bind(R.id.type3)
    RadioButton type3;
    @Bind(R.id.rg_type)
    RadioGroup rgType;
    @Bind(R.id.type5)
    RadioButton type5;
    @Bind(R.id.type6)
    RadioButton type6;
    /**
     * grid_wrong and grid_right hold one chip per person or department, split by whether its
     * weights total exactly 100; text_wrong and text_right show how many chips each grid holds.
     */
    @Bind(R.id.text_wrong)
    TextView text_wrong;
    @Bind(R.id.text_right)
    TextView text_right;
    @Bind(R.id.grid_wrong)
    GridLayout grid_wrong;
    @Bind(R.id.grid_right)
    GridLayout grid_right;
    @Bind(R.id.rg_type2)
    RadioGroup rgType2;
    @Bind(R.id.fuze_name)
    TextView fuze_name;
    @Bind(R.id.fuze_dpt)
    TextView fuze_dpt;
    @Bind(R.id.fuze_layout)
    LinearLayout fuze_layout;
    @Bind(R.id.chaijie)
    TextView chaijie;
    @Bind(R.id.chaijie_line)
    View chaijieLine;
    @Bind(R.id.tm4_layout)
    View shenpi_edit_layout;
    @Bind(R.id.tm3_layout)
    View shenpi_view_layout;
    @Bind(R.id.liyou_layout)
    View liyou_layout;
    @Bind(R.id.arrow_begin)
    ImageView arrowBegin;
    @Bind(R.id.arrow_end)
    ImageView arrowEnd;
    @Bind(R.id.arrow_time)
    ImageView arrowTime;
    @Bind(R.id.team_chaijie)
    ImageView teamChaijie;
    @Bind(R.id.geren_chaijie)
    ImageView gerenChaijie;
    @Bind(R.id.zhibiao_chaijie)
    ImageView zhibiaoChaijie;

    /**
     * layout1 holds the KaoHeItem rows; every child is cast to KaoHeItem when read, so nothing
     * else may be added to it.
     */
    @Bind(R.id.layout1)
    LinearLayout layout1;
    @Bind(R.id.tmp_line)
    View tmpLine;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    @Bind(R.id.publish)
    TextView publish;
    @Bind(R.id.save)
    TextView save;
    @Bind(R.id.zhibiao)
    LinearLayout zhibiao;
    @Bind(R.id.zhibiao_line)
    View zhibiao_line;
    @Bind(R.id.layout_wrong)
    View layout_wrong;
    @Bind(R.id.layout_right)
    View layout_right;
    @Bind(R.id.bohui_liyou)
    TextView bohui_liyou;
    @Bind(R.id.bg)
    FrameLayout bg;
    @Bind(R.id.kaoheren_title_up)
    ImageView kaoherenTitleUp;
    @Bind(R.id.kaoheren_title)
    TextView kaoherenTitle;
    @Bind(R.id.kaoheren_info)
    TextView kaoherenInfo;
    @Bind(R.id.layout_weight)
    LinearLayout layoutWeight;
    @Bind(R.id.type_layout)
    LinearLayout typeLayout;
    @Bind(R.id.type2_layout)
    LinearLayout type2Layout;
    @Bind(R.id.da_layout)
    LinearLayout daLayout;
    @Bind(R.id.bottom_2layout)
    LinearLayout bottom2layout;
    @Bind(R.id.list_title)
    TextView list_title;
    /**
     * Check icons and labels for template visibility options 1 to 3, driven by setMuban.
     */
    @Bind(R.id.muban_iv1)
    ImageView muban_iv1;
    @Bind(R.id.muban_iv2)
    ImageView muban_iv2;
    @Bind(R.id.muban_iv3)
    ImageView muban_iv3;
    @Bind(R.id.muban_tv1)
    TextView muban_tv1;
    @Bind(R.id.muban_tv2)
    TextView muban_tv2;
    @Bind(R.id.muban_tv3)
    TextView muban_tv3;
    @Bind(R.id.layout_muban)
    View muban_layout;
    @Bind(R.id.kaoheren_title_layout)
    LinearLayout kaoherenTitleLayout;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_type2)
    TextView tvType2;
    @Bind(R.id.tv_shenhe_count)
    TextView tv_shenhe_count;
    @Bind(R.id.tv_shenpi_count)
    TextView tv_shenpi_count;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_begin)
    TextView tvBegin;
    @Bind(R.id.tv_end)
    TextView tvEnd;
    @Bind(R.id.tv_shenpi_state3)
    TextView shenpi_view_state;
    @Bind(R.id.time_layout)
    LinearLayout timeLayout;
    @Bind(R.id.begin_layout)
    LinearLayout beginLayout;
    @Bind(R.id.end_layout)
    LinearLayout endLayout;
    @Bind(R.id.name_layout)
    LinearLayout nameLayout;
    @Bind(R.id.ziping_layout)
    RelativeLayout zipingLayout;
    @Bind(R.id.ziping_title)
    TextView zipingTitle;
    @Bind(R.id.ziping_line)
    View zipingLine;


    /**
     * geren selects between rows that list people (true, sent as part 2) and rows with one
     * department and a single person (false, part 1); it also sets the grid column counts and how
     * refreshGrid groups weights.
     */
    boolean geren = true;
    /**
     * While detail is set the screen is read-only: onClick ignores the period, date and template
     * option controls.
     */
    boolean detail = false;
    boolean recreate = false;
    boolean muban = false;
    /**
     * type is the category, 1 to 3, tied to type1..type3; it decides which period picker
     * selectTime shows and is sent with the plan.
     */
    int type = 1;
    KaoHeData kaoHeData = new KaoHeData();
    /**
     * visible holds the chosen template option, 1 to 3, or 0 when none is chosen; for templates,
     * save1 and publish refuse 0.
     */
    int visible = 0;
    /**
     * When wode is true, setStatus shows everything read-only whatever the status, and each new
     * row receives the flag through setWode.
     */
    boolean wode = false;

    /**
     * status is copied from kaoHeData in setStatus for non-template plans and changes what the
     * buttons do: with 2 and no recreate, save opens a change request and publish opens a delete
     * request.
     */
    int status;
    /**
     * priod holds the period text: "yyyy-MM" for category 1, or a year and a label joined by "-"
     * for categories 2 and 3; it is cleared whenever the category changes.
     */
    String priod;

    /**
     * count is the next local id handed to a new row; it grows by one per row added and is reset
     * to 1 only when a template is loaded. An id of 1000 or more would overlap the next
     * request-code range.
     */
    int count = 1;
    // Request code offsets; the item's local id is added on top of them
    final int pre2 = 1000;
    final int pre3 = 2000;
    final int pre4 = 3000;
    final int pre5 = 4000;
    /**
     * Codes for EvaluationPickActivity when a row is added from zhibiao_chaijie: 11 in people
     * mode, 12 in department mode.
     */
    private final int REQUEST_GEREN = 11;
    private final int REQUEST_BUMEN = 12;

    /**
     * Chosen begin and end times; they stay null until picked or loaded, and both must be set,
     * with begin not after end, before saving.
     */
    Date beginDate;
    Date endDate;
    /**
     * cancel blocks the type5/type6 listener for 200 ms after the user declines to clear rows, so
     * the programmatic re-check of the previous button does not raise the dialog again.
     */
    boolean cancel = false;

    /**
     * Formats for the category 1 period (e.g. "2017-03") and for the date and time parts of the
     * begin and end labels.
     */
    SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("HH:mm", Locale.getDefault());


    /**
     * Must run after view binding and before setData; it empties the temporary user store that
     * setFinalStatus and the REQUEST_GEREN result later refill, and installs the field listeners.
     */
    public void initBase() {
        SPHelper.removeTmpUser();

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The name label turns text7 while the field has text and text3 when it is empty,
                // matching the other labels once a value is picked.
                String text = s.toString();
                if(text.length() > 0){
                    tvName.setTextColor(getResources().getColor(R.color.text7));
                }else{
                    tvName.setTextColor(getResources().getColor(R.color.text3));
                }
            }
        });

        recreate = getIntent().getBooleanExtra("recreate", false);
        muban = getIntent().getBooleanExtra("muban", false);

        // A category change clears priod and the period text because each category uses its own
        // period format; setFinalStatus therefore assigns priod only after checking the category
        // button.
        rgType.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.type1) {
                type = 1;
                priod = "";
                tvTime.setTextColor(getResources().getColor(R.color.text3));
                etTime.setText("");
            } else if (checkedId == R.id.type2) {
                type = 2;
                priod = "";
                tvTime.setTextColor(getResources().getColor(R.color.text3));
                etTime.setText("");
            } else if (checkedId == R.id.type3) {
                type = 3;
                priod = "";
                tvTime.setTextColor(getResources().getColor(R.color.text3));
                etTime.setText("");
            }
        });
        rgType2.setOnCheckedChangeListener((group, checkedId) -> {

            // selectMuban is set when a template is loaded, so the check change made by
            // setFinalStatus clears the rows without asking; the first change resets the flag.
            if (selectMuban) {
                changQingKong(checkedId);
                selectMuban = false;
            } else {

                if (!cancel) {
                    // Rows exist, so clearing needs confirmation; declining re-checks the previous
                    // button, which fires this listener again, and cancel keeps that second call
                    // away from the dialog.
                    if (layout1.getChildCount() > 0) {

                        DialogUtil.d(mContext, getString(R.string.qingkong_hint), false, 0, 0, () -> {
                            changQingKong(checkedId);
                            cancel = false;
                        }, () -> {
                            cancel = true;
                            new Handler().postDelayed(() -> cancel = false, 200);

                            if (checkedId == R.id.type5) {
                                type6.setChecked(true);
                                type5.setChecked(false);
                            } else if (checkedId == R.id.type6) {
                                type5.setChecked(true);
                                type6.setChecked(false);
                            }
                        }, false, true);
                    } else {
                        changQingKong(checkedId);
                    }
                }
            }
        });

        // Three columns for per-person weight chips and one for department chips; refreshGrid sets
        // the same counts again each time it runs.
        grid_right.setColumnCount(geren ? 3 : 1);
        grid_wrong.setColumnCount((!geren) ? 1 : 3);

        // Template screens take their detail flag from the intent, show the visibility options and
        // relabel publish; save1 and publish later compare that label to decide whether to open
        // KaoHeAdd.
        if (muban) {
            detail = getIntent().getBooleanExtra("muban_detail", detail);
            muban_layout.setVisibility(View.VISIBLE);
            publish.setText(R.string.kaohe_add_use_muban);
        }
    }

    /**
     * A mode switch drops every row because people rows and department rows hold different data;
     * the ziping row is shown only in people mode.
     */
    private void changQingKong(int checkedId) {
        if (checkedId == R.id.type5) {
            geren = true;
            zipingLayout.setVisibility(View.VISIBLE);
            zipingLine.setVisibility(View.VISIBLE);
            layout1.removeAllViews();
            refreshGrid();
        } else if (checkedId == R.id.type6) {
            geren = false;
            zipingLayout.setVisibility(View.GONE);
            zipingLine.setVisibility(View.GONE);
            layout1.removeAllViews();
            refreshGrid();
        }
    }

    /**
     * Clears only detail, which lets onClick open the pickers and template options again; it does
     * not change the widget state set by setDetailMode.
     */
    public void setEditMode() {
        detail = false;
    }

    /**
     * Read-only look: labels turn text7, the name field and ziping switch are disabled, picker
     * arrows and add-row controls are hidden, and the weight detail is collapsed behind the title
     * row.
     */
    public void setDetailMode() {
        detail = true;
        tvBegin.setTextColor(getResources().getColor(R.color.text7));
        tvEnd.setTextColor(getResources().getColor(R.color.text7));
        tvTime.setTextColor(getResources().getColor(R.color.text7));
        tvName.setTextColor(getResources().getColor(R.color.text7));
        zipingTitle.setTextColor(getResources().getColor(R.color.text7));

        etName.setEnabled(false);
        switchZiping.setEnabled(false);

        arrowBegin.setVisibility(View.GONE);
        arrowEnd.setVisibility(View.GONE);
        arrowTime.setVisibility(View.GONE);
        teamChaijie.setVisibility(View.GONE);
        gerenChaijie.setVisibility(View.GONE);
        zhibiaoChaijie.setVisibility(View.GONE);

        zhibiao.setVisibility(View.GONE);
        zhibiao_line.setVisibility(View.GONE);
        layoutWeight.setVisibility(View.GONE);
        kaoherenTitleLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Closes the keyboard, then shows the picker for the current type; each confirmed choice
     * stores priod, shows it and colors the label.
     */
    public void selectTime() {
        DeviceUtil.keyboardClose(mContext);
        switch (type) {
            case 1:
                // Category 1 uses a year-and-month picker limited to 2016–2099 and opening at now;
                // picking March 2017 gives priod "2017-03".
                TimePickerView pvTime = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH);
                pvTime.setRange(2016, 2099);
                pvTime.setTime(new Date(System.currentTimeMillis()));
                pvTime.setCancelable(true);
                pvTime.setTitle(getString(R.string.select_date));
                pvTime.setTextSize(20);
                pvTime.setOnTimeSelectListener(date -> {
                    priod = simpleDateFormat1.format(date);
                    etTime.setText(priod);
                    tvTime.setTextColor(getResources().getColor(R.color.text7));
                });
                pvTime.show();
                break;
            case 2:
                // Category 2 uses a two-column picker of years and four labels; confirming joins
                // them as year, "-", label, for example "2017-" plus the second label. save1 and
                // publish later replace the labels with codes.
                BottomView bottomView = new BottomView(mContext, R.layout.d_picker_me);
                View view = bottomView.getView();
                PickerView minute_pv = (PickerView) view.findViewById(R.id.minute_pv);
                PickerView second_pv = (PickerView) view.findViewById(R.id.second_pv);
                TextView button = (TextView) view.findViewById(R.id.confirm);
                button.setOnClickListener(v -> {
                    priod = minute_pv.getData() + "-" + second_pv.getData();
                    etTime.setText(priod);
                    bottomView.dismissBottomView();
                    tvTime.setTextColor(getResources().getColor(R.color.text7));
                });

                view.findViewById(R.id.cancel).setOnClickListener(v -> bottomView.dismissBottomView());

                bottomView.showBottomView();
                // The lists are filled after showBottomView; the loop bound 2099 is exclusive, so
                // the last year offered is 2098.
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
            case 3:

                // Category 3 uses the same picker with three labels instead of four.
                BottomView bottomView2 = new BottomView(mContext, R.layout.d_picker_me);
                View view2 = bottomView2.getView();
                PickerView minute_pv2 = (PickerView) view2.findViewById(R.id.minute_pv);
                PickerView second_pv2 = (PickerView) view2.findViewById(R.id.second_pv);
                TextView button2 = (TextView) view2.findViewById(R.id.confirm);
                button2.setOnClickListener(v -> {
                    priod = minute_pv2.getData() + "-" + second_pv2.getData();
                    etTime.setText(priod);
                    bottomView2.dismissBottomView();
                    tvTime.setTextColor(getResources().getColor(R.color.text7));
                });

                view2.findViewById(R.id.cancel).setOnClickListener(v -> bottomView2.dismissBottomView());

                bottomView2.showBottomView();
                List<String> data2 = new ArrayList<>();
                List<String> seconds2 = new ArrayList<>();
                for (int i = 2010; i < 2099; i++) {
                    data2.add(i + "");
                }
                seconds2.add(getString(R.string.kaohe_add_type_quannian));
                seconds2.add(getString(R.string.kaohe_add_type_shangbannian));
                seconds2.add(getString(R.string.kaohe_add_type_xiabannian));
                minute_pv2.setData(data2);
                second_pv2.setData(seconds2);
                break;
        }
    }

    /**
     * Opens at the previous begin time when there is one, otherwise at now; the label shows date,
     * weekday from TimeE and time, e.g. "2017-03-06 <weekday> 09:30".
     */
    public void selectBegin() {

        DeviceUtil.keyboardClose(mContext);
        TimePickerView pvTime = new TimePickerView(mContext, TimePickerView.Type.ALL);
        pvTime.setRange(2016, 2099);

        if (beginDate != null) {
            pvTime.setTime(beginDate);
        } else {
            pvTime.setTime(new Date(System.currentTimeMillis()));
        }
        pvTime.setCancelable(true);
        pvTime.setTitle(getString(R.string.select_date));
        pvTime.setTextSize(20);
        pvTime.setOnTimeSelectListener(date -> {
            beginDate = date;
            etBegin.setText(simpleDateFormat2.format(date) + " " + TimeE.getWeekOfDate(mContext, date) + " " + simpleDateFormat3.format(date));
            tvBegin.setTextColor(getResources().getColor(R.color.text7));
        });
        pvTime.show();
    }


    /**
     * Works like selectBegin for the end time; the order of the two is checked only when saving.
     */
    public void selectEnd() {
        DeviceUtil.keyboardClose(mContext);
        TimePickerView pvTime = new TimePickerView(mContext, TimePickerView.Type.ALL);
        pvTime.setRange(2016, 2099);
        if (endDate != null) {
            pvTime.setTime(endDate);
        } else {
            pvTime.setTime(new Date(System.currentTimeMillis()));
        }
        pvTime.setCancelable(true);
        pvTime.setTitle(getString(R.string.select_date));
        pvTime.setTextSize(20);
        pvTime.setOnTimeSelectListener(date -> {
            endDate = date;
            etEnd.setText(simpleDateFormat2.format(date) + " " + TimeE.getWeekOfDate(mContext, date) + " " + simpleDateFormat3.format(date));
            tvEnd.setTextColor(getResources().getColor(R.color.text7));
        });
        pvTime.show();
    }

    /**
     * close is true while the weight detail under the title row is collapsed; each tap on
     * kaoheren_title_up flips it and swaps the arrow icon.
     */
    boolean close = true;
    boolean selectMuban = false;
    /**
     * Click dispatcher for the bound controls; in detail mode it ignores the period, begin, end
     * and template option controls, while the approver and add-row buttons are hidden by
     * setDetailMode.
     */
    @OnClick({R.id.time_layout, R.id.save, R.id.begin_layout, R.id.end_layout, R.id.team_chaijie,
            R.id.geren_chaijie, R.id.zhibiao_chaijie, R.id.kaoheren_title_up, R.id.layout_muban_1, R.id.layout_muban_2,
            R.id.layout_muban_3, R.id.publish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.time_layout:
                if (!detail)
                    selectTime();
                break;
            case R.id.save:
                // With status 2 and no recreate, save opens a recreate-mode copy of this screen
                // holding the current data, and a successful result reloads through setData.
                // Otherwise it saves a draft, adding when the intent has no ppid and updating when
                // it has one.
                if (status == 2 && !recreate) {

                    Intent intent = new Intent(mContext, KaoHeDetailEdit.class);
                    intent.putExtra("recreate", true);
                    intent.putExtra("kaoHeData", kaoHeData);
                    startActivityForResult(intent, REQUEST_SHENQING_XIUGAI);
                } else {
                    if (recreate) {
                        save1(TextUtils.isEmpty(getIntent().getStringExtra("ppid")));
                    } else {
                        save1(TextUtils.isEmpty(getIntent().getStringExtra("ppid")));
                    }
                }
                break;
            case R.id.begin_layout:
                if (!detail)
                    selectBegin();
                break;
            case R.id.end_layout:
                if (!detail)
                    selectEnd();
                break;
            case R.id.team_chaijie:
                // Both approver pickers receive 8 and the users already chosen; onActivityResult
                // appends the returned users and refreshes the count label.
                startActivityForResult(PickContactsActivity.getIntent(mContext, 8, layout_shenpi_edit.getUsers(), "方案审批人", false), REQUEST_SHENPI);
                break;
            case R.id.geren_chaijie:
                startActivityForResult(PickContactsActivity.getIntent(mContext, 8, layout_shenhe_edit.getUsers(), "成绩审核人", false), REQUEST_SHENHE);
                break;
            case R.id.zhibiao_chaijie:
                // Passes 3 in people mode and 4 in department mode; the result returns under
                // REQUEST_GEREN or REQUEST_BUMEN and becomes a new row through test.
                if (geren)
                    startActivityForResult(EvaluationPickActivity.getIntent(mContext, 3), REQUEST_GEREN);
                else
                    startActivityForResult(EvaluationPickActivity.getIntent(mContext, 4), REQUEST_BUMEN);
                break;
            case R.id.kaoheren_title_up:
                // Expands or collapses the weight detail and swaps the arrow icon to match.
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
            // Template visibility choice; setMuban highlights the matching option.
            case R.id.layout_muban_1:
                if(!detail) {
                    visible = 1;
                    setMuban();
                }
                break;
            case R.id.layout_muban_2:
                if(!detail) {
                    visible = 2;
                    setMuban();
                }
                break;
            case R.id.layout_muban_3:
                if(!detail) {
                    visible = 3;
                    setMuban();
                }
                break;

            case R.id.publish:
                // A template is added as new only when it is editable and the intent has no ppid;
                // otherwise it is updated. For a plan, status 2 without recreate opens a delete
                // request whose success closes this screen, recreate always updates, and any other
                // case adds when there is no ppid.
                if (muban) {
                    publish(!detail && TextUtils.isEmpty(getIntent().getStringExtra("ppid")));
                } else {
                    if (status == 2 && !recreate) {
                        startActivityForResult(EvaluationDelReasonActivity.getIntent(mContext, getIntent().getStringExtra("ppid")), REQUEST_DELETE);
                    } else {
                        if (recreate) {
                            publish(false);
                        }else{
                            publish(TextUtils.isEmpty(getIntent().getStringExtra("ppid")));
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Fixed codes are tested first. The later branches decode codes of the form offset plus
        // local id, highest offset first, so 4003 reads as pre5 with id 3 and not as pre2 with id
        // 3003.
        if (requestCode == REQUEST_SHENQING_XIUGAI) {

            if (resultCode == RESULT_OK) {
                setData();
            }

        } else if (requestCode == REQUEST_DELETE) {

            if (resultCode == RESULT_OK) {
                finish();
            }

        } else if (requestCode == REQUEST_SELECT_TEMPLETE) {

            // Loading a template: the fetched plan is reset to status 0 and count to 1, then shown
            // in edit mode, and selectMuban lets setFinalStatus replace the rows without the clear
            // dialog.
            if (resultCode == RESULT_OK && data != null) {
                EvaluationEntity evaluationEntity = data.getParcelableExtra("EvaluationEntity");

                // DspPerPlanU fetches the chosen template by its ppid, and the progress dialog is
                // hidden in onCompleted.
                DspPerPlanU dspPerPlanU = new DspPerPlanU(evaluationEntity.getPpid());
                dspPerPlanU.execute(new BaseSubscriber<KaoHeData>(mContext) {
                    @Override
                    public void onResponseSuccess(KaoHeData data) {
                        kaoHeData = data;
                        kaoHeData.setStatus(0);
                        status = 0;
                        count = 1;
                        selectMuban = true;
                        setEditMode();
                        bottom2layout.setVisibility(View.VISIBLE);
                        shenpi_edit_layout.setVisibility(View.VISIBLE);
                        shenpi_view_layout.setVisibility(View.GONE);
                        setFinalStatus();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        hideProgressDialog();
                    }
                });
            }

        } else if (requestCode == REQUEST_EDIT_MUBAN) {
            if (resultCode == RESULT_OK) {
                setData();

                // RESULT_OK is set here so the caller refreshes even if this screen is later
                // closed without saving.
                setResult(RESULT_OK);
            }
        } else if (requestCode == REQUEST_BOHUI) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        } else if (requestCode == REQUEST_SHENPI) {

            if (resultCode == RESULT_OK && data != null) {
                // The picked users are added to the plan checker view and the count label is
                // updated.
                List<User> user = data.getParcelableArrayListExtra("CONTACT_LIST_KEY");
                layout_shenpi_edit.addUsers(user);
                countShenpi();
            }
        } else if (requestCode == REQUEST_SHENHE) {

            if (resultCode == RESULT_OK && data != null) {
                List<User> user = data.getParcelableArrayListExtra("CONTACT_LIST_KEY");
                layout_shenhe_edit.addUsers(user);
                countShenhe();
            }

        } else if (requestCode == REQUEST_GEREN) {

            if (resultCode == RESULT_OK && data != null) {

                // Adding a row in people mode: the chosen people, indexes and valuers become a new
                // row, and the people also go into the temporary user store.
                ArrayList<User> selectedCheckedPeople = data.getParcelableArrayListExtra("selectedCheckedPeople");
                ArrayList<TargetSelectEntity> selectedTarget = data.getParcelableArrayListExtra("selectedTarget");
                ArrayList<AssessorSelectEntity> selectedAssessor = data.getParcelableArrayListExtra("selectedAssessor");

                test(geren, null, null, selectedCheckedPeople, KaoHeAddMubanNew.getZhibiao(selectedTarget), KaoHeAddMubanNew.getPingjiaren(selectedAssessor));
                SPHelper.addTmpUser(selectedCheckedPeople);
            }
        } else if (requestCode == REQUEST_BUMEN) {
            if (resultCode == RESULT_OK && data != null) {
                DepartmentInfo selectedDptInfo = data.getParcelableExtra("selectedDptInfo");
                ArrayList<User> selectedCheckedPeople = data.getParcelableArrayListExtra("selectedCheckedPeople");
                ArrayList<TargetSelectEntity> selectedTarget = data.getParcelableArrayListExtra("selectedTarget");
                ArrayList<AssessorSelectEntity> selectedAssessor = data.getParcelableArrayListExtra("selectedAssessor");
                // In department mode the first chosen person is paired with the department; an
                // empty list throws on get(0), the exception is caught, and no row is added.
                try {
                    test(geren, selectedDptInfo, selectedCheckedPeople.get(0), null, KaoHeAddMubanNew.getZhibiao(selectedTarget), KaoHeAddMubanNew.getPingjiaren(selectedAssessor));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode > pre5 && resultCode == RESULT_OK && data != null) {

            // pre5 codes come from the more button of rows built by setFinalStatus; the returned
            // member list is passed to setFuze on the row whose local id matches.
            int localId = requestCode - pre5;
            ArrayList<User> list2 = data.getParcelableArrayListExtra("newmembers");

            for (int i2 = 0; i2 < layout1.getChildCount(); i2++) {
                KaoHeItem x = (KaoHeItem) layout1.getChildAt(i2);
                if (x.getLocalId() == localId) {
                    x.setFuze(list2);
                    break;
                }
            }

        } else if (requestCode > pre4 && resultCode == RESULT_OK && data != null) {

            // pre4 and pre3 codes come from a row's edit button, and the row's schema is rebuilt
            // from the pick result.
            int localId = requestCode - pre4;
            setDataByLocalId(data, localId);

        } else if (requestCode > pre3 && resultCode == RESULT_OK && data != null) {

            int localId = requestCode - pre3;
            setDataByLocalId(data, localId);

        } else if (requestCode > pre2 && resultCode == RESULT_OK && data != null) {

            // pre2 codes come from the more button of rows added by test.
            int localId = requestCode - pre2;

            ArrayList<User> list2 = data.getParcelableArrayListExtra("newmembers");

            for (int i2 = 0; i2 < layout1.getChildCount(); i2++) {
                KaoHeItem x = (KaoHeItem) layout1.getChildAt(i2);
                if (x.getLocalId() == localId) {
                    x.setFuze(list2);
                    break;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds a fresh schema and swaps it into the row whose local id matches; if no row matches,
     * nothing changes. In department mode the department and the first chosen person form the
     * team, so that list must not be empty.
     */
    private void setDataByLocalId(Intent data, int localId) {
        ArrayList<User> selectedCheckedPeople = data.getParcelableArrayListExtra("selectedCheckedPeople");
        ArrayList<TargetSelectEntity> selectedTarget = data.getParcelableArrayListExtra("selectedTarget");
        ArrayList<AssessorSelectEntity> selectedAssessor = data.getParcelableArrayListExtra("selectedAssessor");
        KaoHeDataSchema kx = new KaoHeDataSchema();
        kx.setLocalId(localId);
        kx.setPerson(KaoHeAddMubanNew.getPersons(selectedCheckedPeople));
        kx.setIndexs(KaoHeAddMubanNew.getZhibiao(selectedTarget));
        kx.setValuer(KaoHeAddMubanNew.getPingjiaren(selectedAssessor));
        if (!geren) {
            DepartmentInfo selectedDptInfo = data.getParcelableExtra("selectedDptInfo");
            KaoHeDataSchemaTeam k1 = new KaoHeDataSchemaTeam();
            k1.setDpt(selectedDptInfo.getDptval());
            k1.setDpt_name(selectedDptInfo.getName());
            User z = selectedCheckedPeople.get(0);
            k1.setName(z.getNick());
            k1.setEmployee_id(z.getUsername());
            kx.setTeam(k1);
        }

        for (int i2 = 0; i2 < layout1.getChildCount(); i2++) {
            KaoHeItem x = (KaoHeItem) layout1.getChildAt(i2);
            if (x.getLocalId() == localId) {
                x.setData(kx);
                break;
            }
        }
    }

    /**
     * Creates a row from a pick result using the next local id, wires its buttons to request codes
     * pre2 and pre3 plus that id, appends it and refreshes the weights. People mode needs list2 to
     * be non-null; department mode needs d and y.
     */
    private void test(boolean geren, DepartmentInfo d, User y, ArrayList<User> list2, List<KaoHeDataSchemaIndexs> indexs, List<KaoHeDataSchemaValuer> checkers) {
        final int count1 = count;
        KaoHeItem kaoHeItem = new KaoHeItem(mContext, geren);
        kaoHeItem.setWode(wode);
        KaoHeDataSchema kaoHeDataSchema = new KaoHeDataSchema();
        kaoHeDataSchema.setLocalId(count1);
        kaoHeDataSchema.setIndexs(indexs);
        kaoHeDataSchema.setValuer(checkers);
        if (geren) {
            List<KaoHeDataChecker> l = new ArrayList<>();
            for (int i = 0; i < list2.size(); i++) {
                User u = list2.get(i);
                KaoHeDataChecker k = new KaoHeDataChecker(u.getUsername(), u.getAvatar(), u.getNick());
                l.add(k);
            }
            kaoHeDataSchema.setPerson(l);
        } else {
            KaoHeDataSchemaTeam t = new KaoHeDataSchemaTeam(d.getDptval(), d.getName(), y.getUsername(), y.getNick());
            kaoHeDataSchema.setTeam(t);
        }
        kaoHeItem.setData(kaoHeDataSchema);
        kaoHeItem.setMoreListener(v -> {
            startActivityForResult(SelectContactsActivity.getIntent(mContext, kaoHeItem.getList()), pre2 + count1);
        });

        kaoHeItem.setEditListener(v -> {
            startActivityForResult(EvaluationPickActivity.getIntent(mContext, geren ? 3 : 4), pre3 + count1);
        });
        // Deletion asks for confirmation, then removes the row and recomputes the grids; the id is
        // not reused because count only grows.
        kaoHeItem.setDeletedListener(v1 -> {
            DialogUtil.d(mContext, getString(R.string.confirm_delete), false, 0, 0, () -> {
                layout1.removeView(kaoHeItem);
                refreshGrid();
            });
        });

        layout1.addView(kaoHeItem);
        // count grows only after the listeners have captured count1, so each row keeps its own id.
        count++;
        refreshGrid();
    }

    /**
     * Draft save: validation stops at the first failing check with one toast; when all pass,
     * status 0 is sent with the rows in display order. add chooses AddPerfPlanU; otherwise
     * SetPerfPlanU is used with the intent's ppid or, if that is empty, kaoHeData's.
     */
    private void save1(boolean add) {
        String titles = etName.getText().toString();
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
        } else if (muban&& visible == 0) {
            showToast(getString(R.string.text_title_pick_template_fanwei), 1);
        } else {


            int tmp_part;
            long tmp_begin;
            long tmp_end;
            int tmp_status = 0;
            int tmp_self = 0;

            // Part is 2 for people rows and 1 for department rows, the same values setFinalStatus
            // reads back.
            if (geren) {
                tmp_part = 2;
            } else {
                tmp_part = 1;
            }

            // Times are sent in seconds: 1489000000000 ms becomes 1489000000.
            tmp_begin = beginDate.getTime() / 1000;
            tmp_end = endDate.getTime() / 1000;
            if (switchZiping.isOn()) {
                tmp_self = 1;
            }

            // Replaces the picker labels with the codes Q1–Q4 and Y0–Y2, so a year with the
            // second-quarter label becomes "2017-Q2"; priod itself is overwritten, so a repeated
            // save finds no label left to replace.
            priod = priod.replace("第一季度", "Q1").replace("第二季度", "Q2").replace("第三季度", "Q3").replace("第四季度", "Q4").replace("全年", "Y0").replace("上半年", "Y1").replace("下半年", "Y2");

            // Each row contributes the schema its KaoHeItem currently holds, in display order.
            if (add) {
                AddPerfPlanU addPerPlanU = new AddPerfPlanU(tmp_part, titles, tmp_begin, tmp_end, type, priod, tmp_status, tmp_self);

                List<KaoHeDataSchema> cll = new ArrayList<>();
                for (int i = 0; i < layout1.getChildCount(); i++) {
                    KaoHeItem kaoHeItem = (KaoHeItem) layout1.getChildAt(i);
                    cll.add(kaoHeItem.getData());
                }
                addPerPlanU.setKaoHeDataSchema(cll);
                // layout_shenhe's users are sent as result checkers and layout_shenpi's as plan
                // checkers, both here and in publish.
                addPerPlanU.setResultChecker(l2);
                addPerPlanU.setPlanChecker(l1);
                addPerPlanU.setVisible(visible);
                addPerPlanU.execute(new BaseSubscriber<AddPerfPlanU.Response>(mContext) {
                    @Override
                    public void onResponseSuccess(AddPerfPlanU.Response data) {
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            } else {
                SetPerfPlanU addPerPlanU = new SetPerfPlanU(tmp_part, titles, tmp_begin, tmp_end, type, priod, tmp_status, tmp_self);

                List<KaoHeDataSchema> cll = new ArrayList<>();
                for (int i = 0; i < layout1.getChildCount(); i++) {
                    KaoHeItem kaoHeItem = (KaoHeItem) layout1.getChildAt(i);
                    cll.add(kaoHeItem.getData());
                }
                addPerPlanU.setKaoHeDataSchema(cll);
                addPerPlanU.setResultChecker(l2);
                addPerPlanU.setPlanChecker(l1);
                addPerPlanU.setVisible(visible);

                // If the intent has no ppid, the id of the loaded kaoHeData is used.
                String id2 = getIntent().getStringExtra("ppid");
                if (TextUtils.isEmpty(id2))
                    id2 = kaoHeData.getPpid();

                addPerPlanU.setPpid(id2);
                addPerPlanU.execute(new BSubscriber3(mContext) {
                    @Override
                    public void onResponseSuccess() {
                        setResult(RESULT_OK);

                        // A template whose publish button still shows the use-template label opens
                        // KaoHeAdd after updating; otherwise the screen just closes with
                        // RESULT_OK.
                        if (muban && publish.getVisibility() == View.VISIBLE && publish.getText().equals(getString(R.string.kaohe_add_use_muban))) {
                            startActivity(KaoHeAdd.getIntent(mContext, false));
                            finish();
                        } else {
                            finish();
                        }
                    }
                });
            }
        }
    }

    /**
     * Publishing runs the same checks as save1, with result checkers tested before plan checkers,
     * and also requires every grid entry to total exactly 100; it then sends status 1.
     */
    private void publish(boolean add) {
        String titles = etName.getText().toString();
        List<String> l1 = layout_shenhe_edit.getStringList();
        List<String> l2 = layout_shenpi_edit.getStringList();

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
            showToast(getString(R.string.kaohe_add_tips_shenheren), 1);
        } else if (l2.size() <= 0) {
            showToast(getString(R.string.kaohe_add_tips_shenpiren), 1);
        } else if (layout1.getChildCount() <= 0) {
            showToast(getString(R.string.kaohe_add_zhibiao_fanwei_please), 1);
        } else if (muban&& visible == 0) {
            showToast(getString(R.string.text_title_pick_template_fanwei), 1);
        } else if (grid_wrong.getChildCount() > 0) {
            showToast(getString(R.string.kaohe_add_weight_hint), 1);
        } else {
            int tmp_part;
            long tmp_begin;
            long tmp_end;
            int tmp_status = 1;
            int tmp_self = 0;

            if (geren) {
                tmp_part = 2;
            } else {
                tmp_part = 1;
            }

            tmp_begin = beginDate.getTime() / 1000;
            tmp_end = endDate.getTime() / 1000;
            if (switchZiping.isOn()) {
                tmp_self = 1;
            }
            priod = priod.replace("第一季度", "Q1").replace("第二季度", "Q2").replace("第三季度", "Q3").replace("第四季度", "Q4").replace("全年", "Y0").replace("上半年", "Y1").replace("下半年", "Y2");

            if (add) {
                AddPerfPlanU addPerPlanU = new AddPerfPlanU(tmp_part, titles, tmp_begin, tmp_end, type, priod, tmp_status, tmp_self);

                List<KaoHeDataSchema> cll = new ArrayList<>();
                for (int i = 0; i < layout1.getChildCount(); i++) {
                    KaoHeItem kaoHeItem = (KaoHeItem) layout1.getChildAt(i);
                    cll.add(kaoHeItem.getData());
                }
                addPerPlanU.setKaoHeDataSchema(cll);
                addPerPlanU.setResultChecker(l1);
                addPerPlanU.setPlanChecker(l2);
                addPerPlanU.setVisible(visible);

                addPerPlanU.execute(new BaseSubscriber<AddPerfPlanU.Response>(mContext) {
                    @Override
                    public void onResponseSuccess(AddPerfPlanU.Response data) {
                        setResult(RESULT_OK);
                        // When this holds, the new plan is fetched by the returned ppid and handed
                        // to KaoHeAdd with usemuban set, and only then does the screen close.
                        if (muban && publish.getVisibility() == View.VISIBLE && publish.getText().equals("使用模板")) {
                            DspPerPlanU dspPerPlanU = new DspPerPlanU(data.getPpid());
                            dspPerPlanU.execute(new BaseSubscriber<KaoHeData>(mContext) {
                                @Override
                                public void onResponseSuccess(KaoHeData data) {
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
                SetPerfPlanU addPerPlanU = new SetPerfPlanU(tmp_part, titles, tmp_begin, tmp_end, type, priod, tmp_status, tmp_self);

                List<KaoHeDataSchema> cll = new ArrayList<>();
                for (int i = 0; i < layout1.getChildCount(); i++) {
                    KaoHeItem kaoHeItem = (KaoHeItem) layout1.getChildAt(i);
                    cll.add(kaoHeItem.getData());
                }
                addPerPlanU.setKaoHeDataSchema(cll);
                addPerPlanU.setResultChecker(l1);
                addPerPlanU.setPlanChecker(l2);
                addPerPlanU.setVisible(visible);

                String id2 = getIntent().getStringExtra("ppid");
                if (TextUtils.isEmpty(id2))
                    id2 = kaoHeData.getPpid();
                addPerPlanU.setPpid(id2);

                addPerPlanU.execute(new BSubscriber3(mContext) {
                    @Override
                    public void onResponseSuccess() {
                        setResult(RESULT_OK);
                        if (muban && publish.getVisibility() == View.VISIBLE && publish.getText().equals(getString(R.string.kaohe_add_use_muban))) {
                            // The update path fetches by kaoHeData's ppid, since no new id is
                            // returned.
                            DspPerPlanU dspPerPlanU = new DspPerPlanU(kaoHeData.getPpid());
                            dspPerPlanU.execute(new BaseSubscriber<KaoHeData>(mContext) {
                                @Override
                                public void onResponseSuccess(KaoHeData data) {
                                    startActivity(KaoHeAdd.getIntent(mContext, false).putExtra("usemuban", true).putExtra("data", data));
                                    finish();
                                }
                            });
                        } else {
                            finish();
                        }
                    }
                });
            }
        }
    }


    /**
     * Rebuilds both weight grids from the rows: one entry per person in people mode, or per row's
     * department otherwise, weighted by that row's summed index weights; entries with the same key
     * are then merged and placed by whether they total 100.
     */
    protected void refreshGrid() {

        grid_wrong.removeAllViews();
        grid_right.removeAllViews();

        grid_right.setColumnCount((geren) ? 3 : 1);
        grid_wrong.setColumnCount((geren) ? 3 : 1);

        List<HelpBean> list = new ArrayList<>();
        if (geren) {
            for (int i = 0; i < layout1.getChildCount(); i++) {
                KaoHeItem kaoHeItem = (KaoHeItem) layout1.getChildAt(i);
                // Each person on a row is charged the row's full index sum; a row holding A and B
                // with index weights 30 and 30 gives A 60 and B 60.
                List<User> c = kaoHeItem.getList2();
                for (int j = 0; j < c.size(); j++) {
                    User v = c.get(j);
                    List<KaoHeDataSchemaIndexs> y = kaoHeItem.getData().getIndexs();
                    HelpBean h = new HelpBean();
                    h.setDpt(v.getUsername());
                    h.setDptName(v.getNick());
                    int sum = 0;
                    for (int k = 0; k < y.size(); k++) {
                        sum += y.get(k).getWeight();
                    }
                    h.setWeight(sum);
                    list.add(h);
                }
            }
        } else {
            for (int i = 0; i < layout1.getChildCount(); i++) {
                KaoHeItem kaoHeItem = (KaoHeItem) layout1.getChildAt(i);
                KaoHeDataSchemaTeam x = kaoHeItem.getData().getTeam();
                List<KaoHeDataSchemaIndexs> y = kaoHeItem.getData().getIndexs();
                HelpBean h = new HelpBean();
                // The department key is the department value as text, so two rows for the same
                // department merge.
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

        // Merge entries of the same person or department, summing their weights
        for (int i = 0; i < list.size() - 1; i++) {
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
            // Only exactly 100 counts as right; 99 or 101 goes to grid_wrong.
            if (help.getWeight() != 100) {
                grid_wrong.addView(getView(help));
            } else {
                grid_right.addView(getView(help));
            }
        }


        // The labels show chip counts read back from the grids after they are filled.
        text_wrong.setText(mContext.getString(R.string.kaohe_add_weight_wrong_setting) + grid_wrong.getChildCount() + getString(R.string.ci_ren));
        text_right.setText(mContext.getString(R.string.kaohe_add_weight_right_setting) + grid_right.getChildCount() + getString(R.string.ci_ren));

        kaoherenInfo.setText(getString(R.string.kaohe_weight_wrong1) + (grid_wrong.getChildCount() + grid_right.getChildCount()) + getString(R.string.kaohe_weight_wrong2) + grid_wrong.getChildCount() + getString(R.string.kaohe_weight_wrong3));
    }

    @NonNull
    private View getView(HelpBean help) {
        // Inflated without a parent, so the grid supplies default layout params; the label reads
        // name plus weight, e.g. "X(100%)".
        View view = LayoutInflater.from(mContext).inflate(R.layout.wg_grid_weight, null);
        TextView tv = (TextView) view.findViewById(R.id.tv);
        tv.setText(help.getDptName() + "(" + help.getWeight() + "%)");
        return view;
    }

    /**
     * Picks the data source: recreate uses the kaoHeData extra, no ppid shows the default empty
     * KaoHeData, and otherwise the plan is fetched behind a progress dialog that onCompleted
     * hides.
     */
    public void setData() {


        String ppid = getIntent().getStringExtra("ppid");
        if (recreate) {
            kaoHeData = getIntent().getParcelableExtra("kaoHeData");
            setFinalStatus();
        } else {
            if (TextUtils.isEmpty(ppid)) {
                setFinalStatus();
            } else {
                showProgressDialog();
                DspPerPlanU dspPerPlanU = new DspPerPlanU(ppid);
                dspPerPlanU.execute(new BaseSubscriber<KaoHeData>(mContext) {
                    @Override
                    public void onResponseSuccess(KaoHeData data) {
                        kaoHeData = data;
                        setFinalStatus();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        hideProgressDialog();
                    }
                });
            }
        }
    }

    /**
     * Fills every field and row from kaoHeData and rebuilds the weight grids. Rows already in
     * layout1 are replaced.
     */
    protected void setFinalStatus() {
        // Part 2 means people mode, matching the part sent by save1 and publish.
        geren = kaoHeData.getPart() == 2;

        if (geren) {
            zipingLayout.setVisibility(View.VISIBLE);
            zipingLine.setVisibility(View.VISIBLE);
        } else {
            zipingLayout.setVisibility(View.GONE);
            zipingLine.setVisibility(View.GONE);
        }

        etName.setText(kaoHeData.getTitle());
        // The ziping switch is turned on only when self is 1.
        switchZiping.setOn(kaoHeData.getSelf() == 1);

        if (geren) {
            zipingLayout.setVisibility(View.VISIBLE);
            zipingLine.setVisibility(View.VISIBLE);
        } else {
            zipingLayout.setVisibility(View.GONE);
            zipingLine.setVisibility(View.GONE);
        }

        long b = kaoHeData.getBegin();
        long e = kaoHeData.getEnd();

        beginDate = new Date(b);
        endDate = new Date(e);

        etBegin.setText(simpleDateFormat2.format(new Date(b)) + " " + TimeE.getWeekOfDate(mContext, new Date(b)) + " " + simpleDateFormat3.format(new Date(b)));
        etEnd.setText(simpleDateFormat2.format(new Date(e)) + " " + TimeE.getWeekOfDate(mContext, new Date(e)) + " " + simpleDateFormat3.format(new Date(e)));

        // setStatus runs before the radio checks so that detail is already set when the unchosen
        // category and part buttons are hidden.
        setStatus();

        switch (kaoHeData.getCategory()) {
            case 1:
                type1.setChecked(true);
                if (detail) {
                    type1.setVisibility(View.VISIBLE);
                    type2.setVisibility(View.GONE);
                    type3.setVisibility(View.GONE);
                }
                break;
            case 2:
                type2.setChecked(true);
                if (detail) {
                    type1.setVisibility(View.GONE);
                    type2.setVisibility(View.VISIBLE);
                    type3.setVisibility(View.GONE);
                }
                break;
            case 3:
                type3.setChecked(true);
                if (detail) {
                    type1.setVisibility(View.GONE);
                    type2.setVisibility(View.GONE);
                    type3.setVisibility(View.VISIBLE);
                }
                break;
        }
        // Checking type5 or type6 can fire the rgType2 listener before the rows below are rebuilt;
        // selectMuban, set for a loaded template, lets that call clear the rows without the
        // dialog.
        switch (kaoHeData.getPart()) {
            case 1:
                geren = false;
                type6.setChecked(true);
                if (detail) {
                    type5.setVisibility(View.GONE);
                    type6.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                geren = true;
                type5.setChecked(true);
                if (detail) {
                    type5.setVisibility(View.VISIBLE);
                    type6.setVisibility(View.GONE);
                }
                break;
        }
        priod = kaoHeData.getPeriod();
        // Existing rows are dropped before the schema rows are added, and count keeps growing, so
        // ids never repeat on this screen.
        layout1.removeAllViews();
        List<KaoHeDataSchema> x = kaoHeData.getSchema();
        if (x != null && x.size() > 0) {

            for (int i = 0; i < x.size(); i++) {
                KaoHeDataSchema k = x.get(i);
                final int count1 = count;
                k.setLocalId(count1);
                KaoHeItem kaoHeItem = new KaoHeItem(mContext, geren);
                kaoHeItem.setWode(wode);
                kaoHeItem.setData(k);

                // Read-only rows get no listeners; editable rows use codes pre5 and pre4 plus
                // their id, which differ from the pre2 and pre3 codes used by test.
                if (detail) {
                    kaoHeItem.setDetailMode();
                } else {
                    kaoHeItem.setMoreListener(v -> {
                        LogUtil.l(kaoHeItem.getList().size());
                        startActivityForResult(SelectContactsActivity.getIntent(mContext, kaoHeItem.getList()), pre5 + count1);
                    });
                    kaoHeItem.setEditListener(v -> {
                        startActivityForResult(EvaluationPickActivity.getIntent(mContext, geren ? 3 : 4), pre4 + count1);
                    });
                    kaoHeItem.setDeletedListener(v1 -> {
                        DialogUtil.d(mContext, getString(R.string.confirm_delete), false, 0, 0, () -> {
                            layout1.removeView(kaoHeItem);
                            refreshGrid();
                        });
                    });
                }
                if (geren) {
                    // Each person on a row goes into the temporary user store with name, image and
                    // id.
                    List<KaoHeDataChecker> m = k.getPerson();
                    if (m != null && m.size() > 0) {
                        List<User> kk = new ArrayList<>();
                        for (int j = 0; j < m.size(); j++) {
                            KaoHeDataChecker d = m.get(j);
                            User nn = new User();
                            nn.setNick2(d.getName());
                            nn.setAvatar(d.getImg());
                            nn.setUsername2(d.getEid());
                            kk.add(nn);
                        }
                        SPHelper.addTmpUser(kk);
                    }
                }
                layout1.addView(kaoHeItem);
                count++;
            }
        }

        // Templates take visible from the data; in detail mode the title button calls
        // addMuban(true) for the creator and addMuban(false) for anyone else.
        if (muban) {
            visible = kaoHeData.getVisible();
            setMuban();
            if (detail) {
                if (kaoHeData.getCreator().getEid().equals(SPHelper.getEid())) {
                    addTitleRightView2(getDefaultImageView(mContext, R.drawable.per_right_more), v -> addMuban(true, v));
                } else {
                    addTitleRightView2(getDefaultImageView(mContext, R.drawable.kaohe_muban_copy), v -> addMuban(false, v));
                }
                setActionbarTitle(getString(R.string.title_muban_detail));
            } else {
                setActionbarTitle(getString(R.string.title_muban_edit));
            }
        }
        refreshGrid();
        String xx = kaoHeData.getPeriod();

        // The stored period codes are turned back into the picker labels for display, in either
        // case; priod keeps the code form.
        if (!TextUtils.isEmpty(xx)) {

            etTime.setText(xx.replace("Q1", "第一季度").replace("q1", "第一季度").replace("Q2", "第二季度").replace("q2", "第二季度").replace("Q3", "第三季度").replace("q3", "第三季度").replace("Q4", "第四季度").replace("q4", "第四季度").replace("Y0", "全年").replace("y0", "全年").replace("Y1", "上半年").replace("y1", "上半年").replace("Y2", "下半年").replace("y2", "下半年"));
        }

        // Plan checkers fill both the editable and the read-only approver views; result checkers
        // fill only the editable one.
        List<KaoHeDataChecker> c = kaoHeData.getPlan_checker();

        layout_shenpi_edit.initData(c);
        layout_shenhe_edit.initData(kaoHeData.getResult_checker());
        layout_shenpi_view.initData(c);

        // Approval state: plan checkers with check 1 are counted, and the loop stops at the first
        // with check 2, keeping its reason. All approved shows the passed label in blue, a 2 shows
        // the rejected label in red with the reason, and anything else shows pending; checks 1, 1,
        // 0 give 2 of 3 and pending.
        if (c != null) {
            String re = "";
            int count = 0;
            boolean pass = false;
            boolean bohui = false;
            for (int i = 0; i < c.size(); i++) {
                KaoHeDataChecker v = c.get(i);
                if (v.getCheck() == 1) {
                    count++;
                } else if (v.getCheck() == 2) {
                    bohui = true;
                    re = v.getReason();
                    break;
                }
            }
            // An empty list also makes count equal size, so having no checkers reads as approved.
            if (count == c.size()) {
                pass = true;
            }

            if (bohui) {
                shenpi_view_state.setText("未通过");
                shenpi_view_state.setTextColor(getResources().getColor(R.color.red));

                liyou_layout.setVisibility(View.VISIBLE);
                bohui_liyou.setText(re);
            } else if (pass) {
                shenpi_view_state.setText("已通过");
                shenpi_view_state.setTextColor(getResources().getColor(R.color.new_blue));
            } else {
                shenpi_view_state.setText("待审批");
                shenpi_view_state.setTextColor(getResources().getColor(R.color.text9));
            }
        }

        // For status 1, a lastop of 102 or 103 prefixes the state label with one of two fixed
        // words.
        if (status == 1) {
            if (kaoHeData.getLastop() == 102) {
                shenpi_view_state.setText("修改 " + shenpi_view_state.getText().toString());
            } else if (kaoHeData.getLastop() == 103) {
                shenpi_view_state.setText("删除 " + shenpi_view_state.getText().toString());
            }
        }
        // The counts and the subclass hook run last, after every list is in place, and the labels
        // are then colored as filled.
        countShenpi();
        countShenhe();
        setother();

        tvBegin.setTextColor(getResources().getColor(R.color.text7));
        tvEnd.setTextColor(getResources().getColor(R.color.text7));
        tvTime.setTextColor(getResources().getColor(R.color.text7));
        tvName.setTextColor(getResources().getColor(R.color.text7));
        zipingTitle.setTextColor(getResources().getColor(R.color.text7));
    }

    /**
     * Empty hook called at the end of setFinalStatus.
     */
    protected void setother() {
    }

    /**
     * Empty hook for the title button in template detail; self is true when the current user
     * created the template.
     */
    protected void addMuban(boolean self, View v) {
    }

    /**
     * Highlights the option matching visible with its check icon and blue text; 0 or any other
     * value leaves the options as they were.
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
    }


    /**
     * Chooses the edit or read-only layout. wode forces read-only and templates follow detail.
     * Plans follow status: 0 is an editable draft with addRight1, 1 is read-only without the
     * bottom bar, 2 is read-only with change and delete buttons unless recreating, and 3 is
     * editable without save, with both approver views and addRight4.
     */
    protected void setStatus() {

        if (wode) {
            setDetailMode();
            bottom2layout.setVisibility(View.GONE);
            // With the bottom bar gone, the scroll view is stretched to fill the frame.
            scrollview.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            shenpi_edit_layout.setVisibility(View.GONE);
            shenpi_view_layout.setVisibility(View.VISIBLE);
        } else {
            if (!muban) {
                status = kaoHeData.getStatus();

                switch (status) {
                    case 0:

                        setEditMode();
                        bottom2layout.setVisibility(View.VISIBLE);

                        shenpi_edit_layout.setVisibility(View.VISIBLE);
                        shenpi_view_layout.setVisibility(View.GONE);
                        addRight1();
                        break;
                    case 1:

                        setDetailMode();
                        bottom2layout.setVisibility(View.GONE);
                        scrollview.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                        shenpi_edit_layout.setVisibility(View.GONE);
                        shenpi_view_layout.setVisibility(View.VISIBLE);
                        break;
                    case 2:

                        // Status 2 in recreate mode is the editable copy opened from the change
                        // button; save is hidden and publish becomes the request button.
                        if (recreate) {
                            setEditMode();
                            setActionbarTitle(getString(R.string.kaohe_title_changekaohe));
                            bottom2layout.setVisibility(View.VISIBLE);
                            save.setVisibility(View.GONE);
                            publish.setText(R.string.koahe_btn_request);
                            shenpi_edit_layout.setVisibility(View.VISIBLE);
                            shenpi_view_layout.setVisibility(View.GONE);

                        } else {
                            setDetailMode();
                            bottom2layout.setVisibility(View.VISIBLE);
                            save.setText(R.string.kaohe_btn_change);
                            publish.setText(R.string.koahe_btn_delete);

                            shenpi_edit_layout.setVisibility(View.GONE);
                            shenpi_view_layout.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 3:

                        save.setVisibility(View.GONE);
                        setEditMode();
                        bottom2layout.setVisibility(View.VISIBLE);

                        shenpi_edit_layout.setVisibility(View.VISIBLE);
                        shenpi_view_layout.setVisibility(View.VISIBLE);
                        addRight4();
                        break;
                }
            } else {
                shenpi_edit_layout.setVisibility(View.VISIBLE);
                shenpi_view_layout.setVisibility(View.GONE);
                if (!detail) {
                    setEditMode();
                    bottom2layout.setVisibility(View.VISIBLE);
                    save.setVisibility(View.GONE);
                    publish.setText(R.string.save);
                } else {
                    setDetailMode();
                    bottom2layout.setVisibility(View.GONE);
                    scrollview.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
        }
    }

    /**
     * Empty hooks that setStatus calls for status 0 and 3.
     */
    protected void addRight1() {
    }

    protected void addRight4() {
    }

    /**
     * The label reads kaohe_select1, then the number of plan checkers, then kaohe_select2.
     */
    protected void countShenpi() {
        tv_shenpi_count.setText(getString(R.string.kaohe_select1) + layout_shenpi_edit.getDataCheckerList().size() + getString(R.string.kaohe_select2));
    }

    protected void countShenhe() {
        tv_shenhe_count.setText(getString(R.string.kaohe_select1) + layout_shenhe_edit.getDataCheckerList().size() + getString(R.string.kaohe_select2));
    }
}
