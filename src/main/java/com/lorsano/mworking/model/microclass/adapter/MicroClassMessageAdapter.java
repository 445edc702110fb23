/*
 * RecyclerView adapter that lists WKMe2 messages, one row per item. Each row shows the subject, a
 * description built from the sender and the message type, and the publish date. Rows are created
 * from the it_weike_me layout and filled by position. One click listener supplied by the caller is
 * shared by every row, and rows are told apart by the position stored in each row's tag.
 */
package com.lorsano.mworking.model.microclass.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import library.base.MyBaseRA;

import mvp.model.bean.category.WKMe2;

public class MicroClassMessageAdapter
        extends MyBaseRA<WKMe2, MicroClassMessageAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * One formatter per adapter, reused for every row. It prints year, month and day only and
     * drops the time of day.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    View.OnClickListener mItemClickListener;

    public MicroClassMessageAdapter(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * If this is set before the list is shown, new holders get the listener when they are created.
     * Rows bound after this call also receive it in onBindViewHolder.
     */
    public void setClickListener(View.OnClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder viewHolder = new MyViewHolder(
                mInflater.inflate(R.layout.it_weike_me, parent, false));
        if (mItemClickListener != null) {
            viewHolder.parentView.setOnClickListener(mItemClickListener);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        WKMe2 bean = mItemList.get(position);
        holder.tv_title.setText(bean.getSubject());
        // Only types 2, 3 and 5 set a description. Any other type clears the text the recycled
        // holder showed before.
        switch (bean.getType()) {
            case 2:
                holder.tv_description.setText(bean.getUser() + "赞了你的微课");
                break;
            case 3:
                holder.tv_description.setText(bean.getUser() + "赏了你的微课");
                break;
            case 5:
                holder.tv_description.setText(bean.getUser() + "转发了你的微课");
                break;
            default:
                holder.tv_description.setText("");
                break;
        }
        // The publish value is read as milliseconds since the epoch and formatted in the device's
        // default time zone.
        holder.tv_timestamp.setText(sdf.format(new Date(bean.getPublish_ts())));
        // The row view carries its current position so the shared listener can find the clicked
        // item. It is reset on every bind because holders move between positions.
        holder.parentView.setTag(position);
        if (mItemClickListener != null) {
            holder.parentView.setOnClickListener(mItemClickListener);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView tv_title;
        @Bind(R.id.tv_description)
        TextView tv_description;
        @Bind(R.id.tv_timestamp)
        TextView tv_timestamp;

        View parentView;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            parentView = view;
        }
    }
}
