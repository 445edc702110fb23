/*
 * Fills each goal list row from a goal bean: title, creator, a posted or not-posted label coloured
 * by status, and a begin-to-end date range. getLayout and initHolder give the base adapter the row
 * layout and its holder, and initData fills a holder from one bean.
 */
package com.lorsano.mworking.model.performance.mubiao;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.performance.BaseItemClickableAdapter;

import java.util.List;

import library.util.TimeUtil;

import mvp.model.bean.performance.MubiaoWR;

public class GoalsListAdapter extends BaseItemClickableAdapter<MubiaoWR.Mubiao, GoalsListAdapter.ViewHolder> {

    public GoalsListAdapter(Context mContext, List<MubiaoWR.Mubiao> dataList) {
        super(mContext, dataList);
    }

    @Override
    protected ViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_goals_list;
    }

    @Override
    public void initData(MubiaoWR.Mubiao data, GoalsListAdapter.ViewHolder holder) {
        holder.nameTv.setText(data.getTitle());
        holder.creator.setText(data.getCreator());
        holder.postState.setText(getGoalStateStrDesc(data.getStatus()));
        // Status 2 (not posted) is shown in red. Every other status, including unknown ones, uses
        // the grey color_99.
        if (data.getStatus() == 2) {
            holder.postState.setTextColor(Color.parseColor("#F64747"));
        } else {
            holder.postState.setTextColor(mContext.getResources().getColor(R.color.color_99));
        }
        holder.goalsDate.setText(getGoalDate(data.getBegin(), data.getEnd()));
    }


    /**
     * Maps status 1 to the posted text and 2 to the not-posted text. Any other value yields an
     * empty label.
     */
    private String getGoalStateStrDesc(int status){
        String str = "";
        switch (status){
            case 1:
                str = mContext.getString(R.string.text_goal_state_post);
                break;
            case 2:
                str = mContext.getString(R.string.text_goal_state_not_post);
                break;
        }
        return str;
    }

    /**
     * Both ends are formatted with the same TimeUtil call and joined by " - ", so the range reads
     * start - end.
     */
    private String getGoalDate(long begin, long end){
        return TimeUtil.dateSplitWithPlash(begin) + " - " + TimeUtil.dateSplitWithPlash(end);
    }


    public static class ViewHolder extends BaseItemClickableAdapter.ViewHolder {

        @Bind(R.id.tv_goal_name) TextView nameTv;
        @Bind(R.id.tv_post_state) TextView postState;
        @Bind(R.id.tv_creator_value) TextView creator;
        @Bind(R.id.tv_goals_date_value) TextView goalsDate;

        public ViewHolder(View view) {
            super(view);
        }
    }


}
