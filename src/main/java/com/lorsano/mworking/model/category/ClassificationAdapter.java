/*
 * List adapter over Classification items that colors one selected row blue and shows an arrow only
 * where hasSon is true.
 */
package com.lorsano.mworking.model.category;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import library.base.MyBaseA;

import mvp.model.bean.category.Classification;

public class ClassificationAdapter extends MyBaseA<Classification> {

    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted until
     * setSelectedPosition is called.
     */
    private int mCurrentPosition;
    private boolean isMain;

    public ClassificationAdapter(Context context, boolean isMain) {
        super(context);
        this.isMain = isMain;
    }

    public void setSelectedPosition(int position) {
        mCurrentPosition = position;
        // Redraws the visible rows so the old row loses its color and the new one gets it. A
        // position outside the list highlights no row.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Classification classification = getItem(position);
        ViewHolder mViewHolder;
        // A recycled convertView already carries its ViewHolder as its tag, so views are looked up
        // only when a row is first inflated.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.it_class, parent, false);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        // INVISIBLE keeps the arrow's space, so names line up whether or not hasSon is true.
        mViewHolder.ivArrow.setVisibility(classification.hasSon() ? View.VISIBLE : View.INVISIBLE);
        mViewHolder.nameTv.setText(classification.getName());
        if (position == mCurrentPosition) {
            mViewHolder.nameTv.setTextColor(mContext.getResources().getColor(R.color.color_text_blue));
        } else {
            mViewHolder.nameTv.setTextColor(mContext.getResources().getColor(R.color.color_classification_list_text));
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv)
        TextView nameTv;
        @Bind(R.id.iv)
        ImageView ivArrow;

        ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
