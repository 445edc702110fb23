/*
 * Turns stored messages into rows, splitting each description into title and content and
 * formatting its timestamp. The click listener comes through the constructor and is attached at
 * row creation; the long-click listener is attached at bind time. Each root view is tagged with
 * the message id, which getItemPosById maps back to a position.
 */
package com.lorsano.mworking.model.ask;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import library.base.MyBaseRA;
import library.util.TimeUtil;

import mvp.model.bean.home.MessageCenter;

public class AskMessageAdapter extends MyBaseRA<MessageCenter, AskMessageAdapter.MyViewHolder> {

    View.OnClickListener mItemClickListener;

    public void setOnLongClickListener(View.OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    View.OnLongClickListener onLongClickListener;

    public AskMessageAdapter(Context context, View.OnClickListener onClickListener) {
        super(context);
        mItemClickListener = onClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder viewHolder = new MyViewHolder(mInflater.inflate(R.layout.it_ask_m, parent, false));
        viewHolder.parentView.setOnClickListener(mItemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MessageCenter notice = mItemList.get(position);

        String description = notice.getDescription();
        // "Ask:New answer" shows "Ask:" as title and "Newanswer" as content; text after a second
        // colon is dropped, and text with no colon fills the title and hides the content.
        String[] parts = description.split(":");
        if (parts != null && parts.length > 1) {
            holder.title.setText(parts[0] + ":");
            holder.con.setText(parts[1].replace(" ", ""));
            holder.con.setVisibility(View.VISIBLE);
        } else {
            holder.title.setText(description);
            holder.con.setVisibility(View.GONE);
        }
        String pubTime = TimeUtil.long2NoticeDate2(mContext, notice.getTimestamp());
        holder.time.setText(pubTime);

        holder.parentView.setTag(notice.getId());
        if (onLongClickListener != null) {
            holder.parentView.setOnLongClickListener(onLongClickListener);
        }
    }

    /**
     * Compares with TextUtils.equals so null ids match null; returns the first match, or -1 if
     * none or no list.
     */
    public int getItemPosById(String id) {
        if (mItemList != null) {
            for (int i = 0; i < mItemList.size(); i++) {
                if (TextUtils.equals(mItemList.get(i).getId(), id)) {
                    return i;
                }
            }
            return -1;
        }
        return -1;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        View parentView;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.con)
        TextView con;
        @Bind(R.id.time)
        TextView time;


        public MyViewHolder(View v) {
            super(v);
            parentView = v;
            ButterKnife.bind(this, v);
        }

    }
}
