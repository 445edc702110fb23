/*
 * Fills each row of the `item_evaluation_list` layout from one `PerfUsrEntity`. The base clickable
 * adapter inflates the layout named by `getLayout`, wraps it with `initHolder`, and calls
 * `initData` per item. That method copies the title, period and score, and turns the numeric part
 * and category codes into localized labels. These are the same codes that `AnalyzeDataFragment`
 * offers in its filter.
 */
package com.lorsano.mworking.model.performance.fenxi;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.performance.BaseItemClickableAdapter;

import java.util.List;

import mvp.model.bean.performance.PerfUsrEntity;

public class AnalyzeDataAdapter extends BaseItemClickableAdapter<PerfUsrEntity, AnalyzeDataAdapter.ViewHolder> {


    private int type;

    /**
     * `dataList` goes to the base adapter; the fragment passes its own `mData`, so its later clear
     * and add calls change what this adapter shows.
     */
    public AnalyzeDataAdapter(Context mContext, List<PerfUsrEntity> dataList, int type) {
        super(mContext, dataList);

        this.type = type;
    }

    @Override
    protected ViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_evaluation_list;
    }

    @Override
    public void initData(final PerfUsrEntity data, AnalyzeDataAdapter.ViewHolder holder) {
        holder.tvTitle.setText(data.getTitle());
        holder.tvAdditionMsg.setVisibility(View.GONE);
        holder.tvEvaluationDateValue.setText(data.getPeriod());
        // Part code 1 shows the department label and 2 the personal label, as with the filter
        // values "1" and "2"; any other code sets no text.
        switch (data.getPart()) {
            case 1:
                holder.tvEvaluationObjValue.setText(mContext.getString(R.string.type_bumen));
                break;
            case 2:
                holder.tvEvaluationObjValue.setText(mContext.getString(R.string.type_geren));
                break;
        }

        // Category codes 1, 2 and 3 map to the month, quarter and year exam labels, matching the
        // filter's category values; other codes set nothing.
        switch (data.getCategory()) {
            case 1:
                holder.tvEvaluationTypeValue.setText(mContext.getString(R.string.text_filter_evaluation_type_month_exam));
                break;
            case 2:
                holder.tvEvaluationTypeValue.setText(mContext.getString(R.string.text_filter_evaluation_type_quarter_exam));
                break;
            case 3:
                holder.tvEvaluationTypeValue.setText(mContext.getString(R.string.text_filter_evaluation_type_year_exam));
                break;
        }

        holder.tvPerformanceOrState.setText(mContext.getString(R.string.text_evaluation_performance));
        // String concatenation turns the score into text, e.g. a score of 85 shows as "85",
        // whatever its numeric type.
        holder.tvPerformanceOrStateValue.setText("" + data.getScore());
    }

    public static class ViewHolder extends BaseItemClickableAdapter.ViewHolder {

        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_addition_msg)
        TextView tvAdditionMsg;
        @Bind(R.id.tv_evaluation_obj_value)
        TextView tvEvaluationObjValue;
        @Bind(R.id.tv_evaluation_type_value)
        TextView tvEvaluationTypeValue;
        @Bind(R.id.tv_evaluation_date)
        TextView tvEvaluationDate;
        @Bind(R.id.tv_evaluation_date_value)
        TextView tvEvaluationDateValue;
        @Bind(R.id.time_wrapper)
        LinearLayout timeWrapper;
        @Bind(R.id.tv_performance_or_state)
        TextView tvPerformanceOrState;
        @Bind(R.id.tv_performance_or_state_value)
        TextView tvPerformanceOrStateValue;
        @Bind(R.id.evaluation_wrapper)
        LinearLayout evaluationWrapper;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
