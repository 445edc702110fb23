/*
 * Builds and drives a dashboard card that shows one line chart under a header for choosing a
 * statistics period by month, quarter or year. The constructor inflates the layout, binds the
 * header views through ButterKnife, styles the chart and then sets up the header, in that order
 * because initHeader uses the bound views. A header change, from the radio group or from a picker
 * opened by tapping the time layout, updates the shown period text and reports the type, the
 * period string and the statistics kind to the registered OnChangeListener. Callers then pass a
 * list of TargetAchievePair to updateData, which redraws the chart as one data set colored by
 * type.
 */
package com.lorsano.mworking.widget.performance;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.widget.PickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import library.util.StringFormatUtil;
import library.util.TimeUtil;
import library.widget.BottomView;

import mvp.model.bean.performance.TargetAchievePair;

/**
 * 描述：单条折线图View
 */

public class SingleLineChartViewHelper {
    private View rootView;
    private OnChangeListener onChangeListener;
    /**
     * The type given to the constructor picks the legend text, decides whether the time layout is
     * shown, and sets the color index: 0 uses the first color and 1 the second.
     */
    public static final int TYPE_DPT = 0;
    public static final int TYPE_STAFF = 1;
    /**
     * Line color for each type, read as mColors[type % 2]; the same index selects the gradient row
     * in gdColors.
     */
    private int[] mColors = new int[] {
            Color.parseColor("#5abdfc"),
            Color.parseColor("#fb6f4e")
    };
    /**
     * Fill gradient stops drawn from top to bottom under the line, one row of three colors per
     * type.
     */
    private int[][] gdColors = {
            {Color.parseColor("#665abdfc"), Color.parseColor("#335abdfc"), Color.parseColor("#0cffffff")},
            {Color.parseColor("#66fb6f4e"), Color.parseColor("#33fb6f4e"), Color.parseColor("#0cfb6f4e")}
    };
    private LineChart mChart;

    private TextView tvLegend;
    private TextView tvYearSelect;
    private Context mContext;
    private int type;
    /**
     * Maps each year descriptor in yearDesc to the suffix added to the year in reported periods,
     * and is filled in initHeader; the second descriptor, for example, gives "YYYY-Y1".
     */
    private HashMap<String, String> yearAdditionMap = new HashMap<>();
    private String[] yearDesc = new String[]{
            "全年", "上半年", "下半年"
    };


    private ValueMarkerView markerView;
    private static final int STATISTICS_TYPE_MONTH = 1; // 标题栏统计方式按月统计
    private static final int STATISTICS_TYPE_QUARTER = 2; // 标题栏统计方式按季度统计
    private static final int STATISTICS_TYPE_YEAR = 3; // 标题栏统计方式按年度统计

    @Bind(R.id.rg_type)
    RadioGroup radioGroupDpt;
    @Bind(R.id.tv_time_value)
    TextView selfStatisticTime;
    @Bind(R.id.time_layout)
    View timeLayout;       //选择时间的布局

    /**
     * Decides which picker a tap on the time layout opens, and is sent to the listener as
     * statisticsType.
     */
    private int selfStatistics = STATISTICS_TYPE_MONTH; // 默认统计方式按月统计
    /**
     * The month last chosen in the month picker; month mode shows it and the picker opens on it.
     */
    private Date timeDate = new Date();
    /**
     * The last chosen quarter as "YYYY-Qn", null until quarter mode is first entered.
     */
    private String priod;
    /**
     * The last chosen year as text, null until year mode is first entered.
     */
    private String year;
    /**
     * Touch-down coordinates, kept so ACTION_MOVE can compare horizontal travel with vertical
     * travel.
     */
    private int startX;
    private int startY;

    public SingleLineChartViewHelper(Context context, int type) {
        this.type = type;
        this.mContext = context;
        init();
    }

    /**
     * Each call inflates a new layout, so getRootView returns the newest view afterwards.
     */
    public void init() {
        rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_single_line_chart_dash_board, null);
        // Must run before initHeader, which uses radioGroupDpt, selfStatisticTime and timeLayout
        // as filled in by the binding.
        ButterKnife.bind(this, rootView);
        tvLegend = (TextView) rootView.findViewById(R.id.tv_legend);
        tvYearSelect = (TextView) rootView.findViewById(R.id.tv_year_select);
        mChart = (LineChart) rootView.findViewById(R.id.line_chart);
        initChartView();
        initHeader();
    }

    private void initHeader() {
        yearAdditionMap.put(yearDesc[0], "-Y0");
        yearAdditionMap.put(yearDesc[1], "-Y1");
        yearAdditionMap.put(yearDesc[2], "-Y2");
        // Starts on the current month, matching the default month mode.
        selfStatisticTime.setText(TimeUtil.yyyyMM(new Date().getTime()));
        if (type == TYPE_DPT) {
            tvLegend.setText("人数");
        } else {
            tvLegend.setText("成绩");
        }
        // RadioGroup calls this only when the checked button changes, so choosing the mode that is
        // already checked reports nothing.
        radioGroupDpt.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {

                // Stays empty if checkId matches none of the three buttons, and the listener is
                // still called with "".
                String periodValue = "";
                switch (checkId) {
                    case R.id.dpt_type1:
                        selfStatistics = STATISTICS_TYPE_MONTH;
                        // Month mode reuses the month picked before, so switching back keeps the
                        // earlier choice; the reported period is the formatted text itself.
                        selfStatisticTime.setText(TimeUtil.yyyyMM(timeDate.getTime()));
                        periodValue = selfStatisticTime.getText().toString().trim();
                        break;
                    case R.id.dpt_type2:
                        // On first entry, quarter mode defaults to the current quarter. The header
                        // shows the formatted text, while the raw priod string is what gets
                        // reported.
                        if (priod == null) {
                            priod = getNowQuarter();
                        }
                        selfStatisticTime.setText(StringFormatUtil.formatPriod(priod));
                        selfStatistics = STATISTICS_TYPE_QUARTER;
                        periodValue = priod;
                        break;
                    case R.id.dpt_type3:
                        // Year mode always reopens on the full-year descriptor, so a half year
                        // chosen earlier is not kept; the period becomes the year plus "-Y0".
                        if (year == null || "".equals(year)) {
                            year = TimeUtil.getYear() + "";
                        }
                        selfStatisticTime.setText(year + yearDesc[0]);
                        selfStatistics = STATISTICS_TYPE_YEAR;
                        periodValue = year + yearAdditionMap.get(yearDesc[0]);
                        break;
                }
                if (onChangeListener != null) {
                    onChangeListener.onChange(type, periodValue, selfStatistics);
                }
            }
        });
        // Staff charts hide the time selector, so for them only the radio group changes the
        // period.
        if (type == TYPE_STAFF) {
            timeLayout.setVisibility(View.GONE);
        }
    }

    public void initChartView() {
        // Removes any earlier data before the chart is styled again.
        mChart.clear();
        mChart.setDrawGridBackground(false);
        mChart.setDescription(null);
        mChart.setDrawBorders(false);             //禁止绘制图表边框
        mChart.setBorderWidth(0.5f);
        mChart.setBorderColor(Color.parseColor("#b3b3b3"));
        mChart.setNoDataText("暂无数据");
        mChart.setTouchEnabled(true);
        mChart.setPinchZoom(false);
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(false);
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularityEnabled(true);
        // A granularity of 1 keeps x labels on whole numbers, matching the entry indices 0, 1, 2
        // and so on set in updateData.
        xAxis.setGranularity(1f);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawLabels(true);
        xAxis.setTextColor(Color.parseColor("#b3b3b3"));
        YAxis leftAxis = mChart.getAxisLeft();
        // The left axis is hidden and values are plotted against the right axis, which addDataSet
        // selects with AxisDependency.RIGHT.
        leftAxis.setEnabled(false);

        leftAxis = mChart.getAxisRight();
        leftAxis.setEnabled(true);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        // Y values start at 0, and the right-axis labels are drawn inside the chart area.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        leftAxis.setTextColor(Color.parseColor("#dbdbdb"));
        leftAxis.setSpaceBottom(10f);
        // An empty LineData keeps getData() non-null before the first update.
        mChart.setData(new LineData());
        mChart.invalidate();
        // The marker gets the color array, and setChartView gives it the chart it is drawn on.
        markerView = new ValueMarkerView(mContext, mColors);
        mChart.setMarker(markerView);
        markerView.setChartView(mChart);
        mChart.getLegend().setEnabled(false);  // 去掉图例
        mChart.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                // Each event first stops the parent from intercepting, so a gesture starts with
                // the chart owning the touch.
                mChart.getParent().requestDisallowInterceptTouchEvent(true);
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = (int) ev.getX();
                        startY = (int) ev.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        /**
                         * 判断滑动横向还是纵向滑动
                         */
                        int endX = (int) ev.getX();
                        int endY = (int) ev.getY();
                        // For example, a move of 30 px across and 10 px down counts as horizontal,
                        // so the chart keeps the drag for panning; a move of 5 across and 20 down
                        // releases it, so a scrolling parent can take over.
                        if (Math.abs(endX - startX) > Math.abs(endY - startY)) {
                            //左右滑动，父控件不许拦截
                            mChart.getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            mChart.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Lifting the finger hands interception back to the parent.
                        mChart.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }

                // Returning false lets the chart's own touch handling still run, so dragging and
                // highlighting keep working.
                return false;
            }
        });
    }

    /**
     * Replaces the chart content with one data set built from the list. An empty list leaves the
     * chart cleared with no data, so the no-data text shows.
     */
    public void updateData(List<TargetAchievePair> list) {
        mChart.clear();

        // Expects a non-null list.
        if (list.size() == 0) {
            return;
        }
        ArrayList<Entry> entries = new ArrayList<>();
        int index = 0;
        for(TargetAchievePair t : list) {
            // x is the position in the list and y is the target as a float, so targets 5, 8 and 2
            // become the points (0,5), (1,8) and (2,2). SingleLineEntry also carries the raw
            // target and the type.
            entries.add(new SingleLineEntry(index, t.getTarget() * 1.0f, t.getTarget(), type));
            index ++;
        }
        addDataSet(entries, "目标成交额");
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Builds one styled LineDataSet from the entries and adds it to the chart's data. It creates a
     * new LineData when the chart has none, as happens after clear().
     */
    private void addDataSet(ArrayList<com.github.mikephil.charting.data.Entry> entryList, String dataSetName) {
        LineData data = mChart.getData();
        if (data == null) {
            data = new LineData();
            mChart.setData(data);
        }
        if (data != null) {

            data.getDataSetCount();
            LineDataSet set;
            set = new LineDataSet(entryList, dataSetName);
            set.setLineWidth(1.5f);
            set.setCircleRadius(3.5f);
            // For type 1, 1 % 2 = 1 selects the second color and the second gradient row.
            int color = mColors[type % mColors.length];
            set.setColor(color);
            set.setCircleColor(color);
            set.setHighLightColor(color);
            set.setValueTextSize(10f);
            set.setDrawValues(false);
            set.setValueTextColor(color);
            // Only the vertical highlight line is drawn, as dashes of 10 with gaps of 5, in the
            // line color.
            set.enableDashedHighlightLine(10f, 5f, 0f);
            set.setDrawFilled(true);
            GradientDrawable gd = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, gdColors[type % mColors.length]);
            set.setFillDrawable(gd);
            set.setAxisDependency(YAxis.AxisDependency.RIGHT);
            set.setDrawHorizontalHighlightIndicator(false);

            data.addDataSet(set);
            // Both the data and the chart are told of the change, so the axis ranges are worked
            // out again from the new values before the visible range is set.
            data.notifyDataChanged();
            mChart.notifyDataSetChanged();
            // At most six x units show at once; scaling is off, so the rest is reached by
            // dragging.
            mChart.setVisibleXRangeMaximum(6);
            mChart.invalidate();
        }
    }

    public OnChangeListener getOnChangeListener() {
        return onChangeListener;
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    /**
     * Removes the entries from the current data while keeping the LineData object, and does
     * nothing when the chart has no data.
     */
    public void clearData() {
        LineData data = mChart.getData();
        if (data == null) {
            return;
        }
        data.clearValues();
    }

    /**
     * The generated binder calls this on a tap on time_layout; it opens the picker for the current
     * statistics mode.
     */
    @OnClick(R.id.time_layout)
    void selectSelfStatisticTime() {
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
     * A null or empty array drops the custom x label formatter; otherwise labels come from an
     * XAxisValueFormatter built on the array.
     */
    public void setxAxisDesc(String[] xAxisDesc) {
        if (xAxisDesc == null || xAxisDesc.length == 0) {
            mChart.getXAxis().setValueFormatter(null);
        } else {
            mChart.getXAxis().setValueFormatter(new XAxisValueFormatter(xAxisDesc));
        }
    }

    /**
     * 选择年
     */
    private void selectYear() {
        // A bottom sheet with two wheels, one for years and one for the three year descriptors.
        final BottomView bottomView = new BottomView(mContext, R.layout.d_picker_me);
        View view = bottomView.getView();
        final PickerView minute_pv = (PickerView) view.findViewById(R.id.minute_pv);
        final PickerView second_pv = (PickerView) view.findViewById(R.id.second_pv);
        TextView tv_time_select_title = (TextView) view.findViewById(R.id.tv_time_select_title);
        tv_time_select_title.setText(mContext.getString(R.string.text_selected_statistics_time));
        TextView button1 = (TextView) view.findViewById(R.id.confirm);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen wheel values become the year and the shown text. The reported period
                // is the year plus the suffix mapped from the descriptor, so choosing the
                // first-half descriptor gives "YYYY-Y1".
                year = minute_pv.getData();
                selfStatisticTime.setText(year + second_pv.getData());
                selfStatisticTime.setTextColor(mContext.getResources().getColor(R.color.text7));
                if (onChangeListener != null) {
                    onChangeListener.onChange(type, year + yearAdditionMap.get(second_pv.getData()), selfStatistics);
                }
                bottomView.dismissBottomView();
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomView.dismissBottomView();
            }
        });
        // The wheels are filled after the sheet is shown.
        bottomView.showBottomView();
        List<String> data = new ArrayList<>();
        List<String> seconds = new ArrayList<>();
        // The bound is exclusive, so the list holds 89 years, from 2010 through 2098.
        for (int i = 2010; i < 2099; i++) {
            data.add(i + "");
        }
        seconds.add(yearDesc[0]);
        seconds.add(yearDesc[1]);
        seconds.add(yearDesc[2]);
        minute_pv.setData(data);
        second_pv.setData(seconds);
    }

    /**
     * 选择季度
     */
    private void selectQuarter() {
        final BottomView bottomView = new BottomView(mContext, R.layout.d_picker_me);
        View view = bottomView.getView();
        final PickerView minute_pv = (PickerView) view.findViewById(R.id.minute_pv);
        final PickerView second_pv = (PickerView) view.findViewById(R.id.second_pv);
        TextView tv_time_select_title = (TextView) view.findViewById(R.id.tv_time_select_title);
        tv_time_select_title.setText(mContext.getString(R.string.text_selected_statistics_time));
        TextView button1 = (TextView) view.findViewById(R.id.confirm);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds "YYYY-Qn", the same form getNowQuarter returns. It is reported
                // unformatted while the text shows the formatted version.
                priod = minute_pv.getData() + "-" + second_pv.getData();
                selfStatisticTime.setText(StringFormatUtil.formatPriod(priod));
                selfStatisticTime.setTextColor(mContext.getResources().getColor(R.color.text7));
                if (onChangeListener != null) {
                    onChangeListener.onChange(type, priod.trim(), selfStatistics);
                }
                bottomView.dismissBottomView();
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomView.dismissBottomView();
            }
        });
        bottomView.showBottomView();
        List<String> data = new ArrayList<>();
        List<String> seconds = new ArrayList<>();
        // The same year range as the year picker, 2010 through 2098.
        for (int i = 2010; i < 2099; i++) {
            data.add(i + "");
        }
        seconds.add("Q1");
        seconds.add("Q2");
        seconds.add("Q3");
        seconds.add("Q4");
        minute_pv.setData(data);
        second_pv.setData(seconds);
    }

    /**
     * 选择月
     */
    private void selectTime() {
        // A year-and-month picker limited to the range 2016 to 2099, opening on the month chosen
        // last.
        TimePickerView pvTime = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH);
        pvTime.setRange(2016, 2099);
        if (timeDate != null) {
            pvTime.setTime(timeDate);
        } else {
            pvTime.setTime(new Date(System.currentTimeMillis()));
        }
        pvTime.setCancelable(true);
        pvTime.setTitle(mContext.getString(R.string.text_selected_statistics_time));
        pvTime.setTextSize(20);

        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Stores the chosen date so that month mode and the next picker open on it; the
                // reported period is the yyyyMM text.
                timeDate = date;
                selfStatisticTime.setText(TimeUtil.yyyyMM(date.getTime()));
                if (onChangeListener != null) {
                    onChangeListener.onChange(type, selfStatisticTime.getText().toString().trim(), selfStatistics);
                }
            }
        });
        pvTime.show();
    }

    /**
     * The current quarter in the "YYYY-Qn" form used by the quarter picker, with the number taken
     * from TimeUtil.getSeason.
     */
    private String getNowQuarter() {
        return TimeUtil.getYear() + "-" + "Q" + TimeUtil.getSeason(new Date());
    }

    /**
     * Receives the constructor's type, the period string and the statistics kind: 1 for month, 2
     * for quarter, 3 for year.
     */
    public interface OnChangeListener {
        public void onChange(int type, String period, int statisticsType);
    }

}
