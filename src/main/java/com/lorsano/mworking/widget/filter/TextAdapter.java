package com.lorsano.mworking.widget.filter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Left column of the filter popup: one row per group name, in the set's order. The row layout's
 * root must be a TextView. The tapped row becomes the selected one (white background, selected
 * state) and is reported to the OnItemClickListener; the first row starts selected.
 */
public class TextAdapter extends BaseAdapter {
    private static final int SELECTED_BG = Color.WHITE;
    private static final int NORMAL_BG = Color.parseColor("#f2f2f2");

    private final Context mContext;
    private final int mLayoutId;
    private final List<String> mKeys;
    private int mSelected;
    private OnItemClickListener mOnItemClickListener;

    public TextAdapter(Context context, int layoutId, Set<String> keys) {
        mContext = context;
        mLayoutId = layoutId;
        mKeys = new ArrayList<>(keys);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getCount() {
        return mKeys.size();
    }

    @Override
    public String getItem(int position) {
        return mKeys.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        }
        TextView textView = (TextView) convertView;
        textView.setText(mKeys.get(position));
        textView.setSelected(position == mSelected);
        textView.setBackgroundColor(position == mSelected ? SELECTED_BG : NORMAL_BG);
        textView.setOnClickListener(v -> {
            mSelected = position;
            notifyDataSetChanged();
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position, mKeys.get(position));
            }
        });
        return convertView;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, String keyName);
    }
}
