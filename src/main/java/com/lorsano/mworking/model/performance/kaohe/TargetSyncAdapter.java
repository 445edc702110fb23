/*
 * Shows loaded goals as rows with a selection tick and an expand toggle, and tracks which goals
 * are selected. The data list is shared with the activity, which fills it and calls
 * notifyDataSetChanged; the selection list belongs to the adapter, starts from the goals passed
 * in, and is read back through getmSelected.
 */
package com.lorsano.mworking.model.performance.kaohe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.widget.evaluation.CheckableImageView;

import java.util.ArrayList;
import java.util.List;

import library.util.TimeUtil;

import mvp.model.bean.performance.MubiaoWR;

/**
 * Notes: 选择同步目标
 */

public class TargetSyncAdapter extends RecyclerView.Adapter<TargetSyncAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    private List<MubiaoWR.Mubiao> mData;
    /**
     * Checked with contains and removed with remove, so which rows show as ticked, and which entry
     * a untick removes, depend on MubiaoWR.Mubiao's equals.
     */
    private ArrayList<MubiaoWR.Mubiao> mSelected;

    public TargetSyncAdapter(Context mContext, List<MubiaoWR.Mubiao> mData, ArrayList<MubiaoWR.Mubiao> syncedGoals) {
        this.mContext = mContext;
        this.mData = mData;
        this.mSelected = new ArrayList<>();
        // Copied into a new list, so ticking rows leaves the caller's list unchanged.
        if (syncedGoals != null) mSelected.addAll(syncedGoals);
        mInflater = LayoutInflater.from(this.mContext);
    }

    @Override
    public TargetSyncAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_target_sync, parent, false));
    }

    @Override
    public void onBindViewHolder(final TargetSyncAdapter.ViewHolder holder, int position) {
        final MubiaoWR.Mubiao entity = mData.get(position);
        holder.tvTitle.setText(entity.getTitle());
        holder.tvGoalsDateValue.setText(getGoalDate(entity.getBegin(), entity.getEnd()));
        holder.tvGoalsSaleValue.setText(entity.getValue() + "元");
        holder.tvGoalsDescValue.setText(entity.getDesc());

        // Expansion is stored on the goal itself, so a recycled holder shows the state of the goal
        // it is now bound to.
        holder.ivDropController.setChecked(entity.isExpanded());
        holder.ivDropController.setListener(new CheckableImageView.OnStateChangeListener() {
            @Override
            public void onChange(boolean isChecked) {
                if (isChecked) {
                    holder.contentWrapper.setVisibility(View.VISIBLE);
                } else {
                    holder.contentWrapper.setVisibility(View.GONE);
                }
                entity.setExpanded(isChecked);
            }
        });

        // A new listener is set on every bind, replacing the one left by the goal this holder
        // showed before, so a toggle acts on the goal now bound.
        holder.checkImageView.setChecked(mSelected.contains(entity));
        holder.checkImageView.setListener(new CheckableImageView.OnStateChangeListener() {
            @Override
            public void onChange(boolean isChecked) {
                if (isChecked) {
                    mSelected.add(entity);
                } else {
                    mSelected.remove(entity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null data counts as zero rows.
        return mData != null ? mData.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_title)
        TextView tvTitle;

        @Bind(R.id.check_image_view)
        CheckableImageView checkImageView;

        @Bind(R.id.iv_drop_controller)
        CheckableImageView ivDropController;

        @Bind(R.id.tv_goals_date_value)
        TextView tvGoalsDateValue;

        @Bind(R.id.tv_goals_desc_value)
         TextView tvGoalsDescValue;

        @Bind(R.id.tv_goals_sale_value)
         TextView tvGoalsSaleValue;

        @Bind(R.id.content_wrapper)
        LinearLayout contentWrapper;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Returns the live list, not a copy; onOk puts it straight into the result intent.
     */
    public ArrayList<MubiaoWR.Mubiao> getmSelected() {
        return mSelected;
    }

    private String getGoalDate(long begin, long end) {
        return TimeUtil.dateSplitWithPlash(begin) + " - " + TimeUtil.dateSplitWithPlash(end);
    }
}
