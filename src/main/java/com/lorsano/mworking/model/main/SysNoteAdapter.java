/*
 * Lists system notes, each row showing the subject, the formatted creation time and an image
 * loaded from the note's web address. A click listener set through setClickListener is attached to
 * each row as it is created. Rows are tagged with their position so that listener can find the
 * note.
 */
package com.lorsano.mworking.model.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

import library.base.MyBaseRA;
import library.util.TimeUtil;
import library.util.UriUtil;

import mvp.model.bean.home.SysNote;

public class SysNoteAdapter extends MyBaseRA<SysNote, SysNoteAdapter.MyViewHolder> {
    View.OnClickListener mItemClickListener;
    Context              context;


    public SysNoteAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setClickListener(View.OnClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }


    @Override public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder viewHolder = new MyViewHolder(
            mInflater.inflate(R.layout.it_sys_m, parent, false));
        // Only holders created after setClickListener was called get the listener; rows made
        // earlier stay without one.
        if (mItemClickListener != null) {
            viewHolder.parentView.setOnClickListener(mItemClickListener);
        }
        return viewHolder;
    }

    @Override public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Reads mItemList directly, so position must lie within its bounds.
        SysNote chatter = mItemList.get(position);
        holder.tvTitle.setText(chatter.getSubject());
        holder.tvTime.setText(TimeUtil.long2StringDateUnit(chatter.getCreate_ts()));
        holder.iv.setImageURI(UriUtil.getHttpUri(chatter.getImg()));
        // The position tag matches the list only until items are inserted or removed and the row
        // is rebound.
        holder.parentView.setTag(position);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        View                  parentView;
        @Bind(R.id.tv_title) TextView                 tvTitle;
        @Bind(R.id.tv_time) TextView                 tvTime;
        @Bind(R.id.iv) SimpleDraweeView iv;

        MyViewHolder(View view) {
            super(view);
            parentView = view;
            ButterKnife.bind(this, view);
        }
    }
}
