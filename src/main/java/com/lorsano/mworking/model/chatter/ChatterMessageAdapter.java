/*
 * Shows message-center entries in a RecyclerView, one row per MessageCenter with an icon picked by
 * its type, its description text and a formatted timestamp. Each row's root view carries the entry
 * id as its tag, so one shared click listener and long-click listener can tell which row was
 * touched. getItemPosById maps such an id back to a list index.
 */
package com.lorsano.mworking.model.chatter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import library.base.MyBaseRA;
import library.util.TimeUtil;

import mvp.model.bean.home.MessageCenter;

public class ChatterMessageAdapter extends MyBaseRA<MessageCenter, ChatterMessageAdapter.MyViewHolder> {

    View.OnClickListener mItemClickListener;
    View.OnLongClickListener onLongClickListener;

    public void setOnLongClickListener(View.OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    public ChatterMessageAdapter(Context context, View.OnClickListener onClickListener) {
        super(context);
        this.mItemClickListener = onClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.it_chatter_m, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        // One click listener is shared by every row; it is attached once when the holder is
        // created, not on each bind.
        holder.parentView.setOnClickListener(mItemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MessageCenter messageCenter = mItemList.get(position);

        // Any type other than exactly "topic" gets the res icon; getType() must return non-null
        // here.
        if(!messageCenter.getType().equals("topic")){
            holder.type.setImageResource(R.drawable.ic_res_topic);
        }else {
            holder.type.setImageResource(R.drawable.ic_store_topic);
        }

        holder.title.setText(messageCenter.getDescription());
        holder.title.setTextColor(mContext.getResources().getColor(R.color.color_text_black));

        String pubTime = TimeUtil.long2NoticeDate2(mContext, messageCenter.getTimestamp());
        holder.time.setText(pubTime);

        // The id tag is the listeners' only link from a touched view back to its entry.
        holder.parentView.setTag(messageCenter.getId());

        // The long-click listener is attached only if it was set before this row was bound; rows
        // bound earlier get none.
        if (onLongClickListener!=null){
            holder.parentView.setOnLongClickListener(onLongClickListener);
        }

    }

    /**
     * Linear search using TextUtils.equals, so a null id matches an entry whose id is null;
     * returns the first match, or -1 when nothing matches or the list is null.
     */
    public int getItemPosById(String id) {
        if (mItemList != null) {
            for (int i = 0; i < mItemList.size(); i++) {
                if (TextUtils.equals(mItemList.get(i).getId(), id)) {
                    return i;
                }
            }
        } else {
            return -1;
        }
        return -1;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.type) ImageView type;
        @Bind(R.id.title) TextView title;
        @Bind(R.id.time) TextView time;
        View parentView;

        public MyViewHolder(View itemView) {
            super(itemView);
            parentView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
