/*
 * Shows a task dashboard: a five-slice pie chart of task counts by status, percentage labels,
 * pending-count badges, and entry points to task lists and reports. Each onResume calls refresh,
 * which loads a summary through TaskMainU and rebuilds the shared entries and colors lists before
 * drawing the chart. The title-bar add button toggles a popup menu over a dimming background view,
 * bg; menu choices open a task editor or a MorePop window. Both clicks on the list rows and taps
 * on chart slices open TaskList with a numeric type.
 */
package com.lorsano.mworking.model.task;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.widget.ContextMenu;
import com.lorsano.mworking.widget.FeedContextMenuM;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

import library.util.AnimUtil;
import library.util.LogUtil;
import library.widget.RippleView;

import mvp.model.database.SPHelper;
import mvp.usecase.domain.task.TaskMainU;

public class TaskMain extends BaseBackActionBar implements OnChartValueSelectedListener {

    /**
     * The one popup menu instance for the add button, reused on every toggle so its showing state
     * stays consistent.
     */
    FeedContextMenuM feedContextMenuM1 = new FeedContextMenuM(1);
    /**
     * Filled once by initPop and passed to the menu on every toggle; clicks are matched by item
     * name, not by position.
     */
    List<ContextMenu> listNotice = new ArrayList<>();

    @Bind(R.id.chart1)
    PieChart mChart;
    @Bind(R.id.bg)
    FrameLayout bg;
    @Bind(R.id.p1)
    TextView p1;
    @Bind(R.id.p2)
    TextView p2;
    @Bind(R.id.p3)
    TextView p3;
    @Bind(R.id.p4)
    TextView p4;
    @Bind(R.id.p5)
    TextView p5;
    @Bind(R.id.num1)
    TextView num1;
    @Bind(R.id.num2)
    TextView num2;
    @Bind(R.id.num3)
    TextView num3;
    @Bind(R.id.num4)
    TextView num4;
    @Bind(R.id.num5)
    TextView num5;
    @Bind(R.id.num6)
    TextView num6;
    @Bind(R.id.num7)
    TextView num7;
    @Bind(R.id.nodata)
    TextView nodata;

    String[] mParties = new String[]{"", "", "", "", ""};
    /**
     * Shared between refresh and setData: refresh clears and refills both lists, so repeated
     * resumes never accumulate slices. Index i of colors colors slice i of entries.
     */
    ArrayList<PieEntry> entries = new ArrayList<>();
    ArrayList<Integer> colors = new ArrayList<>();

    /**
     * Created lazily on the first report choice, then reused; onBackPressed checks it before
     * leaving the screen.
     */
    MorePop mMorePop;

    /**
     * The layout must be set and bound before initPop runs, because initPop attaches a listener to
     * bg.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionbarTitle(SPHelper.getShuffle().getMainIcon(mContext, "button_schedule").getName());
        setContentView(R.layout.ui_taskm);
        ButterKnife.bind(this);

        RippleView addView = getDefaultImageView(mContext, R.drawable.home_add);
        // When the menu is closed, bg fades in and is forced visible 100 ms later. When it is
        // open, bg is hidden. The toggle call then opens or closes the menu itself.
        addTitleRightView(addView, view -> {
            if (!feedContextMenuM1.isContextMenuShowing()) {
                AnimUtil.animShowShort(bg);
                new Handler().postDelayed(() -> {
                    bg.setVisibility(View.VISIBLE);
                }, 100);

            } else {
                hideBg();
            }
            // The item lambda runs per menu click and dispatches by comparing the item's text with
            // the same string resources used in initPop. Renaming one resource without the other
            // silently breaks that item.
            feedContextMenuM1.toggleContextMenuFromView(addView, 1, true, true, listNotice, (adapterView, view1, i, l) -> {
                if (listNotice.get(i).getName().equals(getString(R.string.task_add_task))) {
                    // Request code 101 is used here; the task list refreshes anyway through
                    // onResume on return.
                    startActivityForResult(new Intent(mContext, TaskEdit.class), 101);
                } else if (listNotice.get(i).getName().equals(getString(R.string.task_add_ribao))) {
                    showMorePop(1);
                } else if (listNotice.get(i).getName().equals(getString(R.string.task_add_zhoubao))) {
                    showMorePop(2);
                } else if (listNotice.get(i).getName().equals(getString(R.string.task_add_yuebao))) {
                    showMorePop(3);
                }

                // Closing waits 300 ms, so the menu and background go away just after the chosen
                // screen or popup has started.
                new Handler().postDelayed(() -> {
                    feedContextMenuM1.hideContextMenu();
                    hideBg();
                }, 300);


            });
        });
        mChart = (PieChart) findViewById(R.id.chart1);
        mChart.getDescription().setEnabled(false);
        mChart.setHoleColor(Color.WHITE);
        mChart.setHoleRadius(58f);
        mChart.setTransparentCircleRadius(58f);
        mChart.setDrawCenterText(false);
        // With percent values on, the chart sizes slices by share of the total. Value labels are
        // switched off in setData, so the percentages shown come from p1..p5 instead.
        mChart.setUsePercentValues(true);
        mChart.setDrawHoleEnabled(false);
        mChart.setDrawEntryLabels(false);
        mChart.setRotationAngle(0);
        // disable rotation of the chart by touch
        mChart.setRotationEnabled(false);
        // Shown by the chart only while it has no data set, before the first refresh completes.
        mChart.setNoDataText(getString(R.string.nodata));

        // add a selection listener
        mChart.setOnChartValueSelectedListener(this);
        initPop();
    }

    /**
     * Refreshing here reloads counts on first display and again whenever the user returns from
     * TaskList, TaskEdit, TaskCalender or ReportList.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * Each call starts a new request; only the success callback updates the views.
     */
    void refresh() {
        new TaskMainU().execute(new BaseSubscriber<mvp.model.bean.task.TaskMain>(mContext) {
            @Override
            public void onResponseSuccess(mvp.model.bean.task.TaskMain result) {
                // Clearing first matters because onResume can fire many times; without it the
                // chart would gain five slices per visit.
                entries.clear();
                colors.clear();
                float p_1 = result.getCnt_todo();
                float p_2 = result.getCnt_doing();
                float p_3 = result.getCnt_done();
                float p_4 = result.getCnt_delay();
                float p_5 = result.getCnt_cancel();
                float p_total = p_1 + p_2 + p_3 + p_4 + p_5;
                // A count of exactly 1 is charted as 1.00001, while the percentage text still uses
                // the raw count. All other counts, including 0, are charted unchanged.
                entries.add(new PieEntry(p_1 == 1 ? 1.00001f : p_1, mParties[0]));
                entries.add(new PieEntry(p_2 == 1 ? 1.00001f : p_2, mParties[1]));
                entries.add(new PieEntry(p_3 == 1 ? 1.00001f : p_3, mParties[2]));
                entries.add(new PieEntry(p_4 == 1 ? 1.00001f : p_4, mParties[3]));
                entries.add(new PieEntry(p_5 == 1 ? 1.00001f : p_5, mParties[4]));
                colors.add(getResources().getColor(R.color.c1));
                colors.add(getResources().getColor(R.color.c2));
                colors.add(getResources().getColor(R.color.c3));
                colors.add(getResources().getColor(R.color.c4));
                colors.add(getResources().getColor(R.color.c5));
                // Percentages are rounded separately, so they need not sum to 100. For example,
                // counts 1, 1, 1, 0, 0 give 33%, 33%, 33%, 0%, 0%. Counts 1, 2, 3, 0, 4 (total 10)
                // give 10%, 20%, 30%, 0%, 40%.
                if (p_total != 0) {
                    p_1 = Math.round((p_1 / p_total) * 100);
                    p_2 = Math.round((p_2 / p_total) * 100);
                    p_3 = Math.round((p_3 / p_total) * 100);
                    p_4 = Math.round((p_4 / p_total) * 100);
                    p_5 = Math.round((p_5 / p_total) * 100);
                    nodata.setVisibility(View.GONE);
                    mChart.setVisibility(View.VISIBLE);


                } else {
                    // With no tasks at all, every label reads 0%, and the chart stays INVISIBLE
                    // (keeping its space) while nodata is shown. setData still runs with five zero
                    // entries.
                    p_1 = p_2 = p_3 = p_4 = p_5 = 0;
                    mChart.setHoleColor(getResources().getColor(R.color.color_99));
                    nodata.setVisibility(View.VISIBLE);
                    mChart.setVisibility(View.INVISIBLE);


                }
                setData(entries);
                p1.setText((int) p_1 + "%");
                p2.setText((int)p_2 + "%");
                p3.setText((int)p_3 + "%");
                p4.setText((int)p_4 + "%");
                p5.setText((int)p_5 + "%");
                num1.setText(result.getCnt_today_pend() + "");
                num2.setText(result.getCnt_caller_pend() + "");
                num3.setText(result.getCnt_callee_pend() + "");
                num4.setText(result.getCnt_viewer_pend() + "");
                // The three report badges show only for counts above zero. onClick reads these
                // same badges back, so a hidden badge means a count of 0 there.
                int daynum = result.getDayrpt_pend();
                if (daynum > 0) {
                    num5.setText(daynum + "");
                    num5.setVisibility(View.VISIBLE);
                } else {
                    num5.setVisibility(View.GONE);
                }
                int weeknum = result.getWeekrpt_pend();
                if (weeknum > 0) {
                    num6.setText(weeknum + "");
                    num6.setVisibility(View.VISIBLE);
                } else {
                    num6.setVisibility(View.GONE);
                }
                int monthnum = result.getMonthrpt_pend();
                if (monthnum > 0) {
                    num7.setText(monthnum + "");
                    num7.setVisibility(View.VISIBLE);
                } else {
                    num7.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds the menu items once. The bg listener lets a tap outside the menu close both the menu
     * and the dimming layer.
     */
    private void initPop() {
        listNotice.clear();
        listNotice.add(new ContextMenu(getString(R.string.task_add_task)));
        listNotice.add(new ContextMenu(getString(R.string.task_add_ribao)));
        listNotice.add(new ContextMenu(getString(R.string.task_add_zhoubao)));
        listNotice.add(new ContextMenu(getString(R.string.task_add_yuebao)));

        bg.setOnClickListener(view -> {
            if (feedContextMenuM1.isContextMenuShowing()) {
                feedContextMenuM1.hideContextMenu();

            }
            hideBg();
        });

    }

    /**
     * The fade animation runs first and the view is set GONE 300 ms later, so a hidden bg stops
     * catching taps only after that delay.
     */
    private void hideBg() {
        AnimUtil.animGone2(bg);
        new Handler().postDelayed(() -> bg.setVisibility(View.GONE), 300);

    }

    /**
     * The type 1, 2 or 3 comes from the daily, weekly or monthly menu item. The window is anchored
     * to the first child of the activity's content frame.
     */
    private void showMorePop(int type) {
        if (mMorePop == null) {
            mMorePop = new MorePop(mActivity);
        }

        mMorePop.showMoreWindow(type, ((ViewGroup)findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * Builds a new data set from the given entries and the colors field, so refresh must fill
     * colors before calling this. Clearing highlights first keeps a slice from staying selected
     * from an earlier data set.
     */
    private void setData(ArrayList<PieEntry> entries) {

        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setSliceSpace(1f);
        // Zero shift keeps a tapped slice from moving outward; the tap still reaches
        // onValueSelected.
        dataSet.setSelectionShift(0f);

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        // undo all highlights
        mChart.highlightValues(null);

        mChart.setData(data);
        // Turns off drawn values on every data set after setData, so the slices carry no text.
        for (IDataSet<?> set : mChart.getData().getDataSets()) set
                .setDrawValues(false);

        mChart.invalidate();
    }

    /**
     * Unlike hideBg, this hides bg at once without animation, and only when the menu is open.
     */
    public void hideMenu() {
        if (feedContextMenuM1 != null && feedContextMenuM1.isContextMenuShowing()) {
            feedContextMenuM1.hideContextMenu();
            bg.setVisibility(View.GONE);

        }
    }

    /**
     * layout1..layout5 map to TaskList types 1..5, the same types as pie slices 0..4. fuze, canyu
     * and zhihui map to types 6..8.
     */
    @OnClick({R.id.layout2, R.id.layout1, R.id.layout3, R.id.fuze, R.id.canyu, R.id.zhihui, R.id.layout4, R.id.layout5, R.id.today, R.id.ribao, R.id.zhoubao, R.id.yuebao})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout1:
                startActivity(new Intent(mContext, TaskList.class).putExtra("type", 1));
                break;
            case R.id.layout2:
                startActivity(new Intent(mContext, TaskList.class).putExtra("type", 2));
                break;
            case R.id.layout3:
                startActivity(new Intent(mContext, TaskList.class).putExtra("type", 3));
                break;
            case R.id.layout4:
                startActivity(new Intent(mContext, TaskList.class).putExtra("type", 4));
                break;
            case R.id.layout5:
                startActivity(new Intent(mContext, TaskList.class).putExtra("type", 5));
                break;
            case R.id.fuze:
                startActivity(new Intent(mContext, TaskList.class).putExtra("type", 6));
                break;
            case R.id.canyu:
                startActivity(new Intent(mContext, TaskList.class).putExtra("type", 7));
                break;
            case R.id.zhihui:
                startActivity(new Intent(mContext, TaskList.class).putExtra("type", 8));
                break;
            case R.id.today:
                startActivity(new Intent(mContext, TaskCalender.class));
                break;
            case R.id.ribao:
                int p5 = 0;
                try {
                    // The badge count passes to ReportList only when num5 is visible. If parsing
                    // fails, the empty catch leaves p5 at 0. The local p5 shadows the TextView
                    // field of the same name.
                    p5 = num5.getVisibility() == View.VISIBLE ? Integer.parseInt(num5.getText().toString()) : 0;
                } catch (Exception e) {
                }
                startActivity(ReportList.getIntent(mContext, 1, p5));
                break;
            case R.id.zhoubao:
                int p6 = 0;
                try {
                    p6 = num6.getVisibility() == View.VISIBLE ? Integer.parseInt(num6.getText().toString()) : 0;
                } catch (Exception e) {
                }
                startActivity(ReportList.getIntent(mContext, 2, p6));
                break;
            case R.id.yuebao:
                int p7 = 0;
                try {
                    p7 = num7.getVisibility() == View.VISIBLE ? Integer.parseInt(num7.getText().toString()) : 0;
                } catch (Exception e) {
                }
                startActivity(ReportList.getIntent(mContext, 3, p7));
                break;
        }
    }

    /**
     * Back closes an open MorePop with its animation first; only a second back press leaves the
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (mMorePop != null && mMorePop.isShowing()) {
            mMorePop.closeAnimation();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * For this pie chart, h.getX() is the slice index 0..4. Adding 1 gives the TaskList type, so a
     * tap on slice 2 opens type 3, the same as layout3. Any other index is ignored.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        LogUtil.l(h.getX());
        switch ((int) h.getX()) {
            case 0:
                startActivity(new Intent(mContext, TaskList.class).putExtra("type", 1));
                break;
            case 1:
                startActivity(new Intent(mContext, TaskList.class).putExtra("type", 2));
                break;
            case 2:
                startActivity(new Intent(mContext, TaskList.class).putExtra("type", 3));
                break;
            case 3:
                startActivity(new Intent(mContext, TaskList.class).putExtra("type", 4));
                break;
            case 4:
                startActivity(new Intent(mContext, TaskList.class).putExtra("type", 5));
                break;
        }
    }

    /**
     * Required by the listener interface; clearing a selection needs no action here.
     */
    @Override
    public void onNothingSelected() {

    }
}
