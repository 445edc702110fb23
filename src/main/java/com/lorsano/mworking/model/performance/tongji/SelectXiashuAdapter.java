/*
 * RecyclerView adapter over XiaShu items that shows each subordinate's avatar, name and
 * "department | role" line in a contact row. One click listener, passed in by the activity, is
 * shared by all rows; each row's root view carries its position as a tag so the listener can look
 * the item up.
 */
package com.lorsano.mworking.model.performance.tongji;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

import library.base.MyBaseRA;
import library.util.UriUtil;

import mvp.model.bean.performance.XiaShu;

public class SelectXiashuAdapter extends MyBaseRA<XiaShu, SelectXiashuAdapter.ViewHolder> {

    View.OnClickListener mOnItemClickListener;

    public SelectXiashuAdapter(Context mContext, View.OnClickListener listener) {
        super(mContext);
        // A null listener leaves the field null, and rows are then created without a click
        // handler.
        if (listener != null) {
            this.mOnItemClickListener = listener;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.row_contact_check, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        if (mOnItemClickListener != null) {
            viewHolder.parentView.setOnClickListener(mOnItemClickListener);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        XiaShu data = getItem(position);
        // The row layout has a checkbox, but this adapter always hides it.
        holder.checkbox.setVisibility(View.GONE);
        holder.avatar.setImageURI(UriUtil.getHttpUri(data.getImgurl()));
        holder.name.setText(data.getName());
        holder.department.setText(data.getDpt() + " | " + data.getRole());
        // The tag is refreshed on every bind, so a recycled row reports its current position, not
        // the one it was created for.
        holder.parentView.setTag(position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.checkbox)
        CheckBox checkbox;
        @Bind(R.id.avatar)
        SimpleDraweeView avatar;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.department)
        TextView department;
        View parentView;

        public ViewHolder(View view) {
            super(view);
            this.parentView = view;
            ButterKnife.bind(this, view);
        }
    }
}
