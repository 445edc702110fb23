/*
 * BaseAdapter for a list of published WeikeMeResultData entries. Each row shows a title, scan,
 * like and score counts, and edit, delete and forward actions. The adapter holds the caller's list
 * by reference, and the caller can set one listener per action. getView stamps each action view
 * with its row position so those listeners can tell which entry was tapped.
 */
package com.lorsano.mworking.model.microclass.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import java.util.List;

import mvp.model.bean.category.WeikeMeResultData;

/**
 * <p>MicroClassMyClassPublishedAdapter</p>
 * <p>我的微课--已发布的</p>
 */
public class MicroClassMyClassPublishedAdapter extends BaseAdapter{
    private Context mContext;
    /**
     * This is the same list object the caller passed in, not a copy. After changing it, the caller
     * must notify the adapter so the rows refresh.
     */
    public List<WeikeMeResultData> mDataList;
    View.OnClickListener mDeleteListener,mEditListener,mForwardListener;

    public MicroClassMyClassPublishedAdapter(Context context, List<WeikeMeResultData> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    public void setEditListener(View.OnClickListener editListener) {
        mEditListener = editListener;
    }

    public void setDeleteListener(View.OnClickListener deleteListener) {
        mDeleteListener = deleteListener;
    }

    public void setForwardListener(View.OnClickListener forwardListener) {
        mForwardListener = forwardListener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return mDataList==null?0:mDataList.size();
    }

    @Override
    public WeikeMeResultData getItem(int position) {
        // There is no null check here. The list view asks only for positions below getCount, which
        // is zero when the list is null.
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_micro_class_my_publish_class, null);
            holder = new MyViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (MyViewHolder) convertView.getTag();
        }
        WeikeMeResultData dataItem = mDataList.get(position);
        // Counts go through String.valueOf so setText receives text. An int passed straight to
        // setText would be read as a string resource id.
        holder.scanTv.setText(String.valueOf(dataItem.getViews()));
        holder.likeTv.setText(String.valueOf(dataItem.getPraise()));
        holder.scoreTv.setText(String.valueOf(dataItem.getScores()));
        holder.titleTv.setText(dataItem.getSubject());

        // Tags are rewritten on every call because a recycled row may have last shown another
        // entry. For example, a row reused for position 7 must report 7 and no longer its old
        // index.
        holder.editTv.setTag(position);
        if (mEditListener != null) holder.editTv.setOnClickListener(mEditListener);
        holder.deleteTv.setTag(position);
        if (mDeleteListener != null) holder.deleteTv.setOnClickListener(mDeleteListener);
        holder.forwardTv.setTag(position);
        if (mForwardListener != null) holder.forwardTv.setOnClickListener(mForwardListener);
        return convertView;
    }

    class MyViewHolder {
        @Bind(R.id.title_tv)
        TextView titleTv;
        @Bind(R.id.scan_tv)
        TextView scanTv;
        @Bind(R.id.scan_ll)
        LinearLayout scanLl;
        @Bind(R.id.like_tv)
        TextView likeTv;
        @Bind(R.id.like_ll)
        LinearLayout likeLl;
        @Bind(R.id.score_tv)
        TextView scoreTv;
        @Bind(R.id.score_ll)
        LinearLayout scoreLl;
        @Bind(R.id.edit_tv)
        TextView editTv;
        @Bind(R.id.delete_tv)
        TextView deleteTv;
        @Bind(R.id.forward_tv)
        TextView forwardTv;


        MyViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }


}
