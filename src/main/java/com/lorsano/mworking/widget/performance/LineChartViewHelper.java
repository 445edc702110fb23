package com.lorsano.mworking.widget.performance;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.lorsano.mworking.R;
import com.lorsano.mworking.widget.PickerView;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.List;

import library.util.TimeUtil;
import library.widget.BottomView;

import mvp.model.bean.performance.TargetAchievePair;

/**
 * Card with a two-line chart of one year, month by month: the target and what was achieved. The
 * category (1 deals, 2 payments received) picks the title and the type (1 self, 2 department) is
 * passed back with a year change. Tapping the year opens a year picker; the chosen year goes to
 * the OnYearChangeListener, which loads that year and hands it to updateData.
 */
public class LineChartViewHelper {
    private static final int CATEGORY_DEAL = 1;
    private static final int LINE_TARGET = 0;
    private static final int LINE_ACHIEVE = 1;
    /** First year offered by the year picker. */
    private static final int FIRST_YEAR = 2010;

    private final int[] mColors = new int[]{
            Color.parseColor("#5abdfc"),
            Color.parseColor("#fb6f4e")
    };

    private final Context mContext;
    private final int category;
    private final int type;
    private View rootView;
    private LineChart mChart;
    private TextView tvYearSelect;
    private OnYearChangeListener onYearChangeListener;
    private int startX;
    private int startY;

    public LineChartViewHelper(Context context, int category, int type) {
        this.mContext = context;
        this.category = category;
        this.type = type;
        init();
    }

    private void init() {
        rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_line_chart_dash_board, null);
        TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_chart_title);
        tvTitle.setText(category == CATEGORY_DEAL ? R.string.line_chart_title_deal : R.string.line_chart_title_pay_back);
        TextView tvLegendTarget = (TextView) rootView.findViewById(R.id.tv_legend_target);
        TextView tvLegendAchieve = (TextView) rootView.findViewById(R.id.tv_legend_achieve);
        tvLegendTarget.setTextColor(mColors[LINE_TARGET]);
        tvLegendAchieve.setTextColor(mColors[LINE_ACHIEVE]);
        tvYearSelect = (TextView) rootView.findViewById(R.id.tv_year_select);
        tvYearSelect.setText(String.valueOf(TimeUtil.getYear()));
        tvYearSelect.setOnClickListener(v -> selectYear());
        mChart = (LineChart) rootView.findViewById(R.id.line_chart);
        initChartView();
    }

    private void initChartView() {
        mChart.setDrawGridBackground(false);
        mChart.setDescription(null);
        mChart.setDrawBorders(false);
        mChart.setNoDataText(mContext.getString(R.string.line_chart_no_data));
        mChart.setTouchEnabled(true);
        mChart.setPinchZoom(false);
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(false);
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularityEnabled(true);
        xAxis.setGranularity(1f);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(Color.parseColor("#b3b3b3"));
        // Month names as labels: entry 0 is January.
        xAxis.setValueFormatter(new XAxisValueFormatter(new DateFormatSymbols().getShortMonths()));
        // Values are read on the right axis only.
        mChart.getAxisLeft().setEnabled(false);
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.enableGridDashedLine(10f, 10f, 0f);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        rightAxis.setTextColor(Color.parseColor("#dbdbdb"));
        mChart.getLegend().setEnabled(false);
        ValueMarkerView markerView = new ValueMarkerView(mContext, mColors);
        markerView.setChartView(mChart);
        mChart.setMarker(markerView);
        // Horizontal drags stay with the chart, vertical ones go back to a scrolling parent.
        mChart.setOnTouchListener((v, ev) -> {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startX = (int) ev.getX();
                    startY = (int) ev.getY();
                    mChart.getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    int dx = Math.abs((int) ev.getX() - startX);
                    int dy = Math.abs((int) ev.getY() - startY);
                    mChart.getParent().requestDisallowInterceptTouchEvent(dx > dy);
                    break;
                case MotionEvent.ACTION_UP:
                    mChart.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
            return false;
        });
    }

    public View getRootView() {
        return rootView;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        this.onYearChangeListener = listener;
    }

    /**
     * Draws the year: one point per month (list position), the target line and the achieved
     * line. An empty list leaves the chart empty with its no-data text.
     */
    public void updateData(List<TargetAchievePair> list) {
        mChart.clear();
        if (list.isEmpty()) {
            return;
        }
        List<Entry> targets = new ArrayList<>();
        List<Entry> achieved = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            TargetAchievePair pair = list.get(i);
            targets.add(new LineEntry(i, pair.getTarget(), pair.getTarget(), LINE_TARGET));
            achieved.add(new LineEntry(i, pair.getAchieve(), pair.getAchieve(), LINE_ACHIEVE));
        }
        LineData data = new LineData();
        data.addDataSet(createDataSet(targets, mContext.getString(R.string.line_chart_legend_target), LINE_TARGET));
        data.addDataSet(createDataSet(achieved, mContext.getString(R.string.line_chart_legend_achieve), LINE_ACHIEVE));
        mChart.setData(data);
        data.notifyDataChanged();
        mChart.notifyDataSetChanged();
        // At most 6 months show at once; the rest are reached by dragging.
        mChart.setVisibleXRangeMaximum(6);
        mChart.invalidate();
    }

    private LineDataSet createDataSet(List<Entry> entries, String name, int line) {
        LineDataSet set = new LineDataSet(entries, name);
        int color = mColors[line];
        set.setLineWidth(1.5f);
        set.setCircleRadius(3.5f);
        set.setColor(color);
        set.setCircleColor(color);
        set.setHighLightColor(color);
        set.setDrawValues(false);
        set.enableDashedHighlightLine(10f, 5f, 0f);
        set.setAxisDependency(YAxis.AxisDependency.RIGHT);
        set.setDrawHorizontalHighlightIndicator(false);
        return set;
    }

    /**
     * Year picker from this year back to FIRST_YEAR; the picked year is shown and reported.
     */
    private void selectYear() {
        final BottomView bottomView = new BottomView(mContext, R.layout.d_picker_me);
        View view = bottomView.getView();
        final PickerView yearPicker = (PickerView) view.findViewById(R.id.minute_pv);
        view.findViewById(R.id.second_pv).setVisibility(View.GONE);
        TextView title = (TextView) view.findViewById(R.id.tv_time_select_title);
        title.setText(R.string.line_chart_select_year);
        view.findViewById(R.id.confirm).setOnClickListener(v -> {
            String year = yearPicker.getData();
            tvYearSelect.setText(year);
            if (onYearChangeListener != null) {
                onYearChangeListener.onYearChange(category, type, year);
            }
            bottomView.dismissBottomView();
        });
        view.findViewById(R.id.cancel).setOnClickListener(v -> bottomView.dismissBottomView());
        bottomView.showBottomView();
        List<String> years = new ArrayList<>();
        for (int year = TimeUtil.getYear(); year >= FIRST_YEAR; year--) {
            years.add(String.valueOf(year));
        }
        yearPicker.setData(years);
    }

    public interface OnYearChangeListener {
        /**
         * category and type are those given to the constructor; year is four digits, e.g. "2017".
         */
        void onYearChange(int category, int type, String year);
    }
}
