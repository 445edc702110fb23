/*
 * Lists ExHistory exchange records. Each row shows the record's name followed by the suipian
 * string, with its etime as the date. Rows are inflated from it_ex_his. An optional click listener
 * is put on each row root, and the root carries its position as a tag. Items are read from the
 * base class's mItemList, which the caller fills with setList or extends with addList.
 */
package com.lorsano.mworking.model.game;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import library.base.MyBaseRA;

import mvp.model.bean.home.ExHistory;

public class ExHistoryAdapter extends MyBaseRA<ExHistory, ExHistoryAdapter.MyViewHolder> {

    Context context;

    public ExHistoryAdapter(Context context) {
        super(context);
        this.context = context;
    }


    View.OnClickListener mItemClickListener;

    /**
     * Only holders created after this call receive the listener.
     */
    public void setClickListener(View.OnClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder viewHolder = new MyViewHolder(mInflater.inflate(R.layout.it_ex_his, parent,
                false));
        if (mItemClickListener != null) {
            viewHolder.parentView.setOnClickListener(mItemClickListener);
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final ExHistory chatter = mItemList.get(position);
        // The title is the name with the suipian string appended; for a name "A" it reads "A" plus
        // that string.
        holder.title.setText(chatter.getName()+mContext.getString(R.string.suipian));
        holder.date.setText(chatter.getEtime());

        // The position tag lets one shared listener find the item of the row that was tapped.
        holder.parentView.setTag(position);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.date)
        TextView date;

        View parentView;

        MyViewHolder(View view) {
            super(view);
            parentView = view;
            ButterKnife.bind(this, view);
        }
    }
}
