/*
 * Recycler adapter for performance entries. Each row shows a person's avatar, name, department and
 * role, a time, and their performance value against a base, both as text and as a progress bar.
 * One click listener, given at construction, is shared by all rows; it tells rows apart by the
 * position stored as each row view's tag.
 */
package com.lorsano.mworking.model.performance.mubiao;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

import library.base.MyBaseRA;

import mvp.model.bean.performance.Performance;

public class JiXiaoLA extends MyBaseRA<Performance.MonthBeanX.ListBean, JiXiaoLA.ChatViewHolder> {

    View.OnClickListener mItemClickListener;

    public JiXiaoLA(Context context, View.OnClickListener mItemClickListener) {
        super(context);
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.it_xiashujixiao, parent, false);
        ChatViewHolder viewHolder = new ChatViewHolder(view);
        // The listener is attached once per created holder, not on every bind.
        viewHolder.parentView.setOnClickListener(mItemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ChatViewHolder holder, int position) {
        Performance.MonthBeanX.ListBean chatter = mItemList.get(position);
        if (chatter != null) {
            holder.jixiaoName.setText(chatter.getName());
            holder.jixiaoDpt.setText(chatter.getDpt() + " | " + chatter.getRole());
            // Value and base are shown as two texts. For example, value 30 and base 100 give "30"
            // and "/100", and since the bar's max is the base it shows 30 of 100.
            holder.allPercent.setText("/" + chatter.getPerf_base());
            holder.currentPercent.setText(chatter.getPerf_value() + "");
            holder.progress.setMax(chatter.getPerf_base());
            holder.progress.setProgress(chatter.getPerf_value());
            holder.headImageView.setImageURI(Uri.parse(chatter.getImgurl()));
            holder.jixiaoTime.setText(chatter.getTime());
            // The tag is reset on each bind so a recycled row reports its current position to the
            // shared click listener.
            holder.parentView.setTag(position);
        }
    }


    class ChatViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.head_image_view)
        SimpleDraweeView headImageView;
        @Bind(R.id.jixiao_name)
        TextView jixiaoName;
        @Bind(R.id.jixiao_dpt)
        TextView jixiaoDpt;
        @Bind(R.id.jixiao_time)
        TextView jixiaoTime;
        @Bind(R.id.all_percent)
        TextView allPercent;
        @Bind(R.id.current_percent)
        TextView currentPercent;
        @Bind(R.id.progress)
        ProgressBar progress;

        View parentView;

        public ChatViewHolder(View itemView) {
            super(itemView);
            // parentView keeps the row root for click handling, and ButterKnife.bind then fills
            // the @Bind fields from itemView.
            this.parentView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

}
