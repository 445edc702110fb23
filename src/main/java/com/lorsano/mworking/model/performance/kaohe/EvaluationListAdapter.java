/*
 * Fills each evaluation list row from an EvaluationEntity, with the layout chosen by the list type
 * passed in. Types 1 and 2 show the period row and a score or status row. Any other type hides
 * both rows and shows a label when the row's creator equals SPHelper.getEid(). Object and category
 * codes map to fixed strings. For type 2, the status and last-operation codes pick the status
 * text, its color and an extra label. initHolder, getLayout and initData are the hooks this class
 * overrides from the base adapter.
 */
package com.lorsano.mworking.model.performance.kaohe;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.performance.BaseItemClickableAdapter;

import java.util.List;

import library.util.StringFormatUtil;

import mvp.model.bean.performance.EvaluationEntity;
import mvp.model.database.SPHelper;

public class EvaluationListAdapter extends BaseItemClickableAdapter<EvaluationEntity, EvaluationListAdapter.ViewHolder> {

    /**
     * List type from EvaluationListFragment: 1 is about me, 2 is mine and 3 is the template
     * library. It picks the branches taken in initData.
     */
    private int type;

    public EvaluationListAdapter(Context mContext, List<EvaluationEntity> dataList, int type) {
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
    public void initData(EvaluationEntity data, ViewHolder holder) {
        holder.tvTitle.setText(data.getTitle());
        //考核对象, part 1: 部门,2:个人
        switch (data.getPart()) {
            case 1:
                holder.tvEvaluationObjValue.setText(mContext.getString(R.string.type_bumen));
                break;
            case 2:
                holder.tvEvaluationObjValue.setText(mContext.getString(R.string.type_geren));
                break;
            default:
                break;
        }
        //考核类型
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
            default:
                break;
        }
        // Example: type 2 takes this branch and then the status switch, while type 3 goes to the
        // else branch.
        if (type < 3) {
            holder.timeWrapper.setVisibility(View.VISIBLE);
            holder.evaluationWrapper.setVisibility(View.VISIBLE);
            //考核时间
            holder.tvEvaluationDateValue.setText(StringFormatUtil.formatPriod(data.getPeriod()));

            if (type == 1) {
                //关于我的考核 绩效等级
                holder.tvPerformanceOrState.setText(mContext.getString(R.string.text_evaluation_performance));
                // Appending an empty string passes the score as text, so setText cannot take it as
                // a string resource id.
                holder.tvPerformanceOrStateValue.setText(data.getScore() + "");
            } else {
                //考核状态
                holder.tvAdditionMsg.setVisibility(View.GONE);
                holder.tvPerformanceOrState.setText(R.string.text_evaluation_status_key);
                // Each known status sets both the text and the color; an unknown status leaves
                // both unchanged.
                switch (data.getStatus()) {
                    case 0://status 0 :未提交
                        holder.tvPerformanceOrStateValue.setText(R.string.evaluation_state_uncommit);
                        holder.tvPerformanceOrStateValue.setTextColor(mContext.getResources().getColor(R.color.color_33));
                        holder.tvAdditionMsg.setVisibility(View.GONE);
                        break;

                    case 1:
                        //status 1 :审核中
                        //lastop:101:新建;
                        //       102:修改;
                        //       103:删除

                        switch (data.getLastop()) {
                            case 101:
                                holder.tvAdditionMsg.setText(R.string.text_evaluation_approving);
                                holder.tvAdditionMsg.setVisibility(View.VISIBLE);
                                break;
                            case 102:
                                holder.tvAdditionMsg.setText(R.string.text_evaluation_modification);
                                holder.tvAdditionMsg.setVisibility(View.VISIBLE);
                                break;
                            case 103:
                                holder.tvAdditionMsg.setText(R.string.text_evaluation_deleting);
                                holder.tvAdditionMsg.setVisibility(View.VISIBLE);
                                break;
                            default:
                                holder.tvAdditionMsg.setVisibility(View.GONE);
                                break;
                        }
                        // Set for every status 1 row, whatever the last operation.
                        holder.tvPerformanceOrStateValue.setText(R.string.evaluation_state_commit);
                        holder.tvPerformanceOrStateValue.setTextColor(mContext.getResources().getColor(R.color.new_blue));
                        break;
                    case 2://status 2 :已生效
                        holder.tvPerformanceOrStateValue.setText(R.string.evaluation_state_effected);
                        holder.tvPerformanceOrStateValue.setTextColor(Color.parseColor("#65bc51"));
                        holder.tvAdditionMsg.setVisibility(View.GONE);
                        break;
                    case 3:
                        //status 3 :审核失败
                        holder.tvPerformanceOrStateValue.setText(R.string.evaluation_state_unpass);
                        holder.tvAdditionMsg.setVisibility(View.GONE);
                        holder.tvPerformanceOrStateValue.setTextColor(mContext.getResources().getColor(R.color.new_blue));
                        holder.tvPerformanceOrStateValue.setTextColor(Color.parseColor("#f84241"));
                        break;
                    default:
                        break;
                }
            }

        } else {
            // Template rows have no period and no score or status, so both wrappers are hidden.
            holder.timeWrapper.setVisibility(View.GONE);
            holder.evaluationWrapper.setVisibility(View.GONE);
            // The label appears only when the creator equals the id from SPHelper.getEid(); equals
            // is called on that id.
            if (SPHelper.getEid().equals(data.getCreator())) {
                holder.tvAdditionMsg.setText(R.string.text_my_created);
                holder.tvAdditionMsg.setVisibility(View.VISIBLE);
            } else {
                holder.tvAdditionMsg.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Fields are filled by the ViewBinder in this package, which matches them by the ids in these
     * annotations.
     */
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
