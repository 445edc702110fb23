/*
 * Renders approval records as list rows. The adapter supplies item_approval_list as the row layout
 * and wraps each row in a ViewHolder, and initData fills one holder from one Audit2. When the
 * nested PerfEntity is present, it supplies the title, evaluated object, type, period and the edit
 * or delete reason. The Audit2's own category and status build the summary text and decide whether
 * its reject reason is shown. editWrapper and rejectWrapper have their visibility set on every
 * path, so a reused holder never keeps a wrapper from an earlier record.
 */
package com.lorsano.mworking.model.performance.shenpi;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.performance.BaseItemClickableAdapter;

import java.util.List;

import mvp.model.bean.attend.Audit2;
import mvp.model.bean.attend.PerfEntity;

public class ApprovalListAdapter extends BaseItemClickableAdapter<Audit2, ApprovalListAdapter.ViewHolder> {

    /**
     * Cached from the context in the constructor, so initData can look up strings for each row
     * without going back to the context.
     */
    private Resources resources;

    private int type;

    public ApprovalListAdapter(Context mContext, List<Audit2> dataList, int type) {
        super(mContext, dataList);
        this.type = type;
        resources = mContext.getResources();
    }


    @Override
    protected ViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_approval_list;
    }

    @Override
    public void initData(Audit2 data, ViewHolder holder) {

        // Both labels are read on each call because the part check below picks one of them for the
        // object label.
        String evaluationDepart = resources.getString(R.string.text_filter_evaluation_depart);
        String evaluationPersonal = resources.getString(R.string.text_filter_evaluation_personal);

        PerfEntity entity = data.getPerf();

        if (entity != null) {
            // Part 1 labels the row as a department and shows the entity's dptname. Part 2 labels
            // it as a person and shows the Audit2's name. Any other part leaves tvWasChecked and
            // tvWasCheckedValue as they were.
            switch (entity.getPart()) {
                case 1:
                    holder.tvWasChecked.setText(R.string.text_was_checked_dpt);
                    holder.tvEvaluationObjValue.setText(resources.getString(R.string.text_filter_evaluation_depart));
                    holder.tvWasCheckedValue.setText(entity.getDptname());
                    break;
                case 2:
                    holder.tvWasChecked.setText(R.string.kaohe_beikaoheren);
                    holder.tvEvaluationObjValue.setText(resources.getString(R.string.text_filter_evaluation_personal));
                    holder.tvWasCheckedValue.setText(data.getName());
                    break;
            }
            holder.tvTitle.setText(entity.getTitle());
            // Overrides the object label set in the switch above: part 1 gets the department text,
            // and every other part, 2 or not, gets the personal text.
            holder.tvEvaluationObjValue.setText(entity.getPart() == 1 ? evaluationDepart : evaluationPersonal);
            // Categories 1, 2 and 3 pick the month, quarter and year text; any other value leaves
            // the type label unchanged.
            switch (entity.getCategory()) {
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
            holder.tvEvaluationDateValue.setText(entity.getPeriod());
            String perfEntryDesc = entity.getDesc();
            // The entity's description is shown only when the Audit2 category is 102 or 103 and
            // the text is non-empty. For example, category 102 with "x" shows "修改理由" and "x",
            // while category 104 or an empty description hides editWrapper.
            if (perfEntryDesc != null) {
                if (data.getCategory() == 102 && !TextUtils.isEmpty(entity.getDesc())) {
                    holder.editWrapper.setVisibility(View.VISIBLE);
                    holder.tvEditOrDel.setText("修改理由");
                    holder.tvEditOrDelValue.setText(perfEntryDesc);
                } else if (data.getCategory() == 103 && !TextUtils.isEmpty(entity.getDesc())) {
                    holder.editWrapper.setVisibility(View.VISIBLE);
                    holder.tvEditOrDel.setText("删除理由");
                    holder.tvEditOrDelValue.setText(perfEntryDesc);
                } else {
                    holder.editWrapper.setVisibility(View.GONE);
                }
            } else {
                holder.editWrapper.setVisibility(View.GONE);
            }

        } else {
            holder.editWrapper.setVisibility(View.GONE);
        }
        // The summary is a prefix chosen by the Audit2 category followed by a status word.
        // Category 105 with status 2 gives "申诉  已驳回". An unlisted category adds no prefix and an
        // unlisted status no suffix, so category 107 with status 3 leaves the text empty.
        String additionMsg = "";
        switch (data.getCategory()) {
            case 101:
            case 102:
            case 103:
                additionMsg = "方案  ";
                break;
            case 104:
                additionMsg = "成绩  ";
                break;
            case 105:
            case 106:
                additionMsg = "申诉  ";
                break;

        }
        switch (data.getStatus()) {
            case 0:
                additionMsg += "待审批";
                break;
            case 1:
                additionMsg += "已通过";
                break;
            case 2:
                additionMsg += "已驳回";
                break;
        }
        // The reject reason comes from the Audit2's own desc, not the entity's, and is shown only
        // when status is 2 and that text is non-empty.
        if (data.getStatus() == 2 && !TextUtils.isEmpty(data.getDesc())) {
            holder.rejectWrapper.setVisibility(View.VISIBLE);
            holder.tvRejectReason.setText(data.getDesc());
        } else {
            holder.rejectWrapper.setVisibility(View.GONE);
        }
        holder.tvAdditionMsg.setText(additionMsg);
    }

    /**
     * Its fields have package access so ApprovalListAdapter$ViewHolder$$ViewBinder can assign
     * them, and initData reads them through the holder.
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
        @Bind(R.id.tv_evaluation_date_value)
        TextView tvEvaluationDateValue;

        @Bind(R.id.tv_was_checked)
        TextView tvWasChecked;
        @Bind(R.id.tv_was_checked_value)
        TextView tvWasCheckedValue;

        @Bind(R.id.evaluation_wrapper)
        LinearLayout evaluationWrapper;

        @Bind(R.id.tv_edit_or_del)
        TextView tvEditOrDel;

        @Bind(R.id.tv_edit_or_del_value)
        TextView tvEditOrDelValue;

        @Bind(R.id.edit_wrapper)
        LinearLayout editWrapper;

        @Bind(R.id.tv_reject_reason)
        TextView tvRejectReason;

        @Bind(R.id.reject_wrapper)
        LinearLayout rejectWrapper;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
