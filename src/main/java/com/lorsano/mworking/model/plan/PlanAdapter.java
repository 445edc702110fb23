/*
 * Turns the Plan items of a CategoryBaseAdapter list into it_plan rows. onCreateChildViewHolder
 * inflates the row into a MyViewHolder, which finds its six views once. onBindViewHolder lets the
 * base class bind first, then fills those views from the Plan at the position.
 */
package com.lorsano.mworking.model.plan;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.category.CategoryBaseAdapter;

import mvp.model.bean.category.Plan;

/**
 * Plan list: title, the stage the user is at, how much of the plan's time he has learnt, and
 * for plans that take enrolments, how many of the places are taken.
 */
public class PlanAdapter extends CategoryBaseAdapter {

    public PlanAdapter(Context context, View.OnClickListener listener) {
        super(context, listener);
    }

    @Override
    public BaseViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.it_plan, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // getItem yields a plain object that is cast to Plan, so every item in this adapter must
        // be a Plan.
        Plan plan = (Plan) getItem(position);
        MyViewHolder viewHolder = (MyViewHolder) holder;
        viewHolder.top.setVisibility(plan.isTop() ? View.VISIBLE : View.GONE);
        viewHolder.subject.setText(plan.getSubject());
        viewHolder.stage.setText(mContext.getString(R.string.category_plan_stage, plan.getStage()));
        // One percent value drives both the bar and its label, so they always agree.
        viewHolder.progress.setProgress(plan.getPercent());
        viewHolder.percent.setText(mContext.getString(R.string.category_plan_percent, plan.getPercent()));
        // A maximum above zero marks a plan that takes enrolments. For example, nowusr 3 and
        // maxusr 20 fill the enrol text with 3, then 20, while a maximum of 0 hides the line.
        if (plan.getMaxusr() > 0) {
            viewHolder.enroll.setVisibility(View.VISIBLE);
            viewHolder.enroll.setText(mContext.getString(R.string.category_plan_enroll,
                    plan.getNowusr(), plan.getMaxusr()));
        } else {
            // This is needed because holders are reused: a row last bound to a plan with places
            // would otherwise keep showing its old enrol text.
            viewHolder.enroll.setVisibility(View.GONE);
        }
    }

    static class MyViewHolder extends BaseViewHolder {
        ImageView top;
        TextView subject;
        TextView stage;
        ProgressBar progress;
        TextView percent;
        TextView enroll;

        MyViewHolder(View view) {
            super(view);
            top = (ImageView) view.findViewById(R.id.top_image_view);
            subject = (TextView) view.findViewById(R.id.tv_plan_subject);
            stage = (TextView) view.findViewById(R.id.tv_plan_stage);
            progress = (ProgressBar) view.findViewById(R.id.pb_plan_progress);
            percent = (TextView) view.findViewById(R.id.tv_plan_percent);
            enroll = (TextView) view.findViewById(R.id.tv_plan_enroll);
        }
    }
}
