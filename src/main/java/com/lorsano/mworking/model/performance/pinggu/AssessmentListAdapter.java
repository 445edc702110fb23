/*
 * Fills each row of the assessment list from an AssessmentEntity: the title, the description tip,
 * the target kind and name, the exam period kind, the formatted period and a status label.
 * initData maps the entity's numeric codes to string resources. The list type passed in by the
 * fragment decides whether the tip area is shown. The nested ViewHolder carries the row's views,
 * which are bound by ID through its companion binder.
 */
package com.lorsano.mworking.model.performance.pinggu;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.performance.BaseItemClickableAdapter;

import java.util.List;

import library.util.StringFormatUtil;

import mvp.model.bean.performance.AssessmentEntity;

public class AssessmentListAdapter extends BaseItemClickableAdapter<AssessmentEntity, AssessmentListAdapter.ViewHolder> {

    /**
     * Colors for a pending status, indexed by entity type minus one: scoring uses index 0,
     * self-evaluation index 1 and re-evaluation index 2.
     */
    private int[] colors = {0xFFF64747, 0xFFFF9600, 0xFF68BA52};
    private Resources resources;
    /**
     * List type from the owning fragment: 0 is the to-do list and 1 the done list.
     */
    private int type;

    public AssessmentListAdapter(Context mContext, List<AssessmentEntity> dataList, int type) {
        super(mContext, dataList);
        resources = mContext.getResources();
        this.type = type;
    }

    @Override
    protected ViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_assessment_list;
    }

    @Override
    public void initData(AssessmentEntity data, ViewHolder holder) {
        holder.tvTitle.setText(data.getTitle());
        holder.tipsTipMsg.setText(data.getDesc());

        //目标
        switch (data.getPart()) {
            case 1:
                holder.tvEvaluationObjValue.setText(resources.getString(R.string.text_filter_evaluation_depart));
                holder.tvWasChecked.setText(R.string.text_was_checked_dpt);
                holder.tvWasCheckedValue.setText(data.getDptname());
                break;
            case 2:
                holder.tvWasChecked.setText(R.string.kaohe_beikaoheren);
                holder.tvEvaluationObjValue.setText(resources.getString(R.string.text_filter_evaluation_personal));
                holder.tvWasCheckedValue.setText(data.getTarget());
                break;
        }

        //类型
        switch (data.getCategory()) {
            case 1:
                holder.tvEvaluationTypeValue.setText(resources.getString(R.string.text_filter_evaluation_type_month_exam));
                break;
            case 2:
                holder.tvEvaluationTypeValue.setText(resources.getString(R.string.text_filter_evaluation_type_quarter_exam));
                break;
            case 3:
                holder.tvEvaluationTypeValue.setText(resources.getString(R.string.text_filter_evaluation_type_year_exam));
                break;
        }

        //时间
        holder.tvEvaluationDateValue.setText(StringFormatUtil.formatPriod(data.getPeriod()));

        //数据提示
        if (type == 0) {
            holder.tipsContainer.setVisibility(View.VISIBLE);
        } else {
            holder.tipsContainer.setVisibility(View.GONE);
        }

        //状态
        String status = "";
        // Sets the status color on every bind, because a reused row may still carry a pending
        // color from an earlier item. Only a status of 0 overrides it below.
        holder.tvAdditionMsg.setTextColor(mContext.getResources().getColor(R.color.new_blue));
        // Example: type 2 with status 0 shows the not-self-evaluated text in colors[1]; type 2
        // with status 1 shows the self-evaluated text in new_blue. A type outside 1 to 3 leaves
        // status empty, yet the view is still made visible.
        switch (data.getType()) {
            case 1:
                //打分
                if (data.getStatus() == 0) {
                    status = mContext.getString(R.string.text_un_scored);
                    holder.tvAdditionMsg.setTextColor(colors[0]);
                } else {
                    status = mContext.getString(R.string.text_scored);
                }
                break;
            case 2:
                //自评
                if (data.getStatus() == 0) {
                    status = mContext.getString(R.string.text_un_self_evaluate);
                    holder.tvAdditionMsg.setTextColor(colors[1]);
                } else {
                    status = mContext.getString(R.string.text_self_evaluate);
                }
                break;
            case 3:
                //复评
                if (data.getStatus() == 0) {
                    holder.tvAdditionMsg.setTextColor(colors[2]);
                    status = mContext.getString(R.string.text_un_re_evaluate);
                } else {
                    status = mContext.getString(R.string.text_re_evaluate);
                }
                break;
        }

        holder.tvAdditionMsg.setText(status);
        holder.tvAdditionMsg.setVisibility(View.VISIBLE);
    }

    public static class ViewHolder extends BaseItemClickableAdapter.ViewHolder {

        @Bind(R.id.tv_title) TextView tvTitle;
        @Bind(R.id.tv_addition_msg) TextView tvAdditionMsg;

        @Bind(R.id.tv_evaluation_obj_value) TextView tvEvaluationObjValue;
        @Bind(R.id.tv_evaluation_type_value) TextView tvEvaluationTypeValue;
        @Bind(R.id.tv_evaluation_date) TextView tvEvaluationDate;
        @Bind(R.id.tv_evaluation_date_value) TextView tvEvaluationDateValue;
        @Bind(R.id.time_wrapper) LinearLayout timeWrapper;
        @Bind(R.id.tv_was_checked) TextView tvWasChecked;
        @Bind(R.id.tv_was_checked_value) TextView tvWasCheckedValue;
        @Bind(R.id.evaluation_wrapper) LinearLayout evaluationWrapper;
        @Bind(R.id.tips_container) View tipsContainer;
        @Bind(R.id.tv_tip_msg) TextView tipsTipMsg;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
