/*
 * Lists task details as RecyclerView rows inflated from it_taskp. Each bind shows the title, a
 * circle marker, a level icon, a deadline countdown or status text, the begin date, and a progress
 * bar whose drawable depends on the percentage. Every row is tagged with its task's nid and shares
 * one click listener, which can read that tag. getItemPosByAid maps an nid back to its list
 * position.
 */
package com.lorsano.mworking.model.task;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import library.base.MyBaseRA;
import library.util.TimeUtil;

public class TaskProgressAdapter extends MyBaseRA<mvp.model.bean.task.TaskDetail, TaskProgressAdapter.MyViewHolder> {


    /**
     * Set on every row's root view; the listener tells rows apart by their nid tag.
     */
    View.OnClickListener mOnItemClickListener;



    public TaskProgressAdapter(Context context, View.OnClickListener onItemClickListener) {
        super(context);
        mOnItemClickListener = onItemClickListener;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Root view of the row, which receives the nid tag and the click listener.
         */
        View parentView;
        @Bind(R.id.progress) ProgressBar progress;
        @Bind(R.id.imp) ImageView imp;
        @Bind(R.id.title) TextView title;
        @Bind(R.id.circle) ImageView circle;
        @Bind(R.id.time) TextView time;
        @Bind(R.id.begin_time) TextView begin_time;
        @Bind(R.id.jiezhi) TextView jiezhi;

        MyViewHolder(View view) {
            super(view);
            this.parentView = view;
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.it_taskp, parent, false);
        MyViewHolder vh = new MyViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final mvp.model.bean.task.TaskDetail ask = getItem(position);
        holder.title.setText(ask.getTitle());
        holder.circle.setVisibility(ask.getCircle() > 0 ? View.VISIBLE : View.GONE);
        // Hidden first because holders are recycled. A level outside 1 to 4 keeps the icon hidden
        // instead of showing the previous row's icon.
        holder.imp.setVisibility(View.GONE);
        switch (ask.getLevel()) {
            case 1:
                holder.imp.setVisibility(View.VISIBLE);
                holder.imp.setImageResource(R.drawable.ic_time_imp1);
                break;
            case 2:
                holder.imp.setVisibility(View.VISIBLE);
                holder.imp.setImageResource(R.drawable.ic_time_imp2);
                break;
            case 3:
                holder.imp.setVisibility(View.VISIBLE);
                holder.imp.setImageResource(R.drawable.ic_time_imp3);
                break;
            case 4:
                holder.imp.setVisibility(View.VISIBLE);
                holder.imp.setImageResource(R.drawable.ic_time_imp4);
                break;
        }

        long end = ask.getEnd();
        // Milliseconds left until end, split into four cases by truncating integer division. For
        // example, dt = 5,400,000 (90 minutes) exceeds 3,600,000, so the hours branch shows 1, and
        // dt = 59,999 shows 0 minutes. All four cases colour the text red.
        long dt = end - System.currentTimeMillis();
        if (dt < 0) {
            holder.time.setText(mContext.getString(R.string.task_yijiezhi));
            holder.time.setTextColor(mContext.getResources().getColor(R.color.glb_red));
            holder.jiezhi.setVisibility(View.GONE);
        } else if (dt <= 60 * 60 * 1000) {
            holder.time.setText((dt / (60 * 1000)) + mContext.getString(R.string.fenzhong));
            holder.time.setTextColor(mContext.getResources().getColor(R.color.glb_red));
            holder.jiezhi.setVisibility(View.VISIBLE);
        } else if (dt <= 24 * 60 * 60 * 1000) {
            holder.time.setText((dt / (60 * 60 * 1000)) + mContext.getString(R.string.xiaoshi));
            holder.time.setTextColor(mContext.getResources().getColor(R.color.glb_red));
            holder.jiezhi.setVisibility(View.VISIBLE);
        } else {
            holder.time.setText((dt / (24 * 60 * 60 * 1000)) + mContext.getString(R.string.tian));
            holder.time.setTextColor(mContext.getResources().getColor(R.color.glb_red));
            holder.jiezhi.setVisibility(View.VISIBLE);
        }
        holder.begin_time.setText(TimeUtil.yyyyMMdd(ask.getBegin()));
        int pro = ask.getProgress();
        // Runs after the countdown and overrides its text, colour and jiezhi visibility. A task
        // that has not begun shows the not-started text; otherwise a progress of 100 or more shows
        // the completed text. If both hold, not-started wins.
        if (ask.getBegin() > System.currentTimeMillis()) {//未开始
            holder.time.setText(mContext.getString(R.string.shop_weikaishi));
            holder.time.setTextColor(mContext.getResources().getColor(R.color.color_text_second));
            holder.jiezhi.setVisibility(View.GONE);
        } else if (pro >= 100) {//100 已完成
            holder.time.setText(mContext.getString(R.string.task_yiwancheng));
            holder.time.setTextColor(Color.parseColor("#666666"));
            holder.jiezhi.setVisibility(View.GONE);
        }
        // Picks the drawable by band: 0 to 9 uses pr1, 10 to 30 pr2, 31 to 70 pr3, and 71 to 100
        // pr4, so 30 gets pr2 and 31 gets pr3. A value below 0 or above 100 sets no drawable, so
        // the bar keeps whatever the recycled row had.
        holder.progress.setProgress(pro);
        if (pro >= 0 && pro < 10) {
            holder.progress.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.pr1));
        } else if (pro >= 10 && pro <= 30) {
            holder.progress.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.pr2));
        } else if (pro > 30 && pro <= 70) {
            holder.progress.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.pr3));
        } else if (pro > 70 && pro <= 100) {
            holder.progress.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.pr4));
        }
        holder.parentView.setTag(ask.getNid());
        holder.parentView.setOnClickListener(mOnItemClickListener);
    }

    /**
     * Linear search for the first row whose nid equals id. TextUtils.equals makes a null id match
     * a null nid. Returns -1 when nothing matches or the list is null.
     */
    public int getItemPosByAid(String id) {
        if (mItemList != null) {
            for (int i = 0; i < mItemList.size(); i++) {
                if (TextUtils.equals(mItemList.get(i).getNid(), id)) {
                    return i;
                }
            }
            return -1;
        }
        return -1;
    }
}
