/*
 * Shows one period of performance data as a page. It shows a heading for the period and up to five
 * metric rows, each with a name, a score out of 100, a weight and a progress bar, plus a count
 * when there are more metrics. newInstance stores the period bean in the arguments, onCreate reads
 * it back, and onCreateView builds the rows from it, so the fragment must be created through
 * newInstance. The detail view opens ShenPiDetail for the same bean.
 */
package com.lorsano.mworking.model.performance.mubiao;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseFragment;
import com.lorsano.mworking.model.performance.shenpi.ShenPiDetail;

import java.util.List;

import mvp.model.bean.performance.Performance;

public class FWidgetContent extends BaseFragment {
    /**
     * Read from the arguments in onCreate. When it is null, onCreateView skips all content filling
     * and returns the bare layout.
     */
    private Performance.SelfBean.MonthBean metricBean;

    @Bind(R.id.con)
    LinearLayout con;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.view_detail)
    View viewDetail;
    @Bind(R.id.count1)
    TextView count1;

    public static FWidgetContent newInstance(Performance.SelfBean.MonthBean metricBean) {
        FWidgetContent fragment = new FWidgetContent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("metricBean", metricBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        metricBean = getArguments().getParcelable("metricBean");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ui_wg_jixiao2, container, false);
        ButterKnife.bind(this, view);

        if (metricBean != null) {
            // Period codes become Chinese labels, in upper or lower case alike. For example, "Q2"
            // becomes "第二季度" and "y0" becomes "全年", while other text passes through unchanged.
            time.setText(metricBean.getTime()
                    .replace("Q1", "第一季度").replace("q1", "第一季度")
                    .replace("Q2", "第二季度").replace("q2", "第二季度")
                    .replace("Q3", "第三季度").replace("q3", "第三季度")
                    .replace("Y0", "全年").replace("y0", "全年")
                    .replace("Y1", "上半年").replace("y1", "上半年")
                    .replace("Y2", "下半年").replace("y2", "下半年")

            );

            List<Performance.SelfBean.MonthBean.MetricBean> metrics = metricBean.getMetric();
            if (metrics != null && metrics.size() > 0) {
                viewDetail.setVisibility(View.VISIBLE);

                int size = metrics.size();
                // Caps the rows at five. Eight metrics give rows for indexes 0 to 4, while three
                // metrics give three rows. Each row is inflated without a parent and then appended
                // to con.
                int tmpSize = size <= 5 ? size : 5;
                for (int i = 0; i < tmpSize; i++) {
                    Performance.SelfBean.MonthBean.MetricBean metric = metrics.get(i);
                    View wg = inflater.inflate(R.layout.wg_viewpager_jixiao, null);
                    TextView jixiao_name = (TextView) wg.findViewById(R.id.jixiao_name);
                    TextView current_percent = (TextView) wg.findViewById(R.id.current_percent);
                    TextView all_percent = (TextView) wg.findViewById(R.id.all_percent);
                    TextView jixiao_weight = (TextView) wg.findViewById(R.id.jixiao_weight);
                    ProgressBar progress = (ProgressBar) wg.findViewById(R.id.progress);

                    jixiao_name.setText(metric.getName());
                    // The value is used both as the label text and as the progress. A value of 73
                    // shows "73" before "/100" and sets the bar to 73 on its own scale.
                    current_percent.setText("" + metric.getValue());
                    all_percent.setText("/100");
                    jixiao_weight.setText("(" + "权重:" + metric.getWeight() + "%)");
                    progress.setProgress(metric.getValue());

                    con.addView(wg);
                }
                // With more than five metrics, the counter shows how many are displayed out of the
                // total, for example "5/8条" for eight. Otherwise count1 keeps the visibility the
                // layout gives it.
                if (size > 5) {
                    count1.setText(5 + "/" + size + "条");
                    count1.setVisibility(View.VISIBLE);
                }
            }
        }

        return view;
    }

    @OnClick(R.id.view_detail)
    public void detail(View view) {
        // Passes the bean's ppid, together with the fixed arguments true, 101 and an empty string,
        // to ShenPiDetail.getIntent. mContext comes from BaseFragment.
        startActivity(ShenPiDetail.getIntent(mContext, metricBean.getPpid(), true, 101, ""));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view hierarchy is gone, so the fragment holds no
        // references to destroyed views.
        ButterKnife.unbind(this);
    }
}
