/*
 * Shows task members as tiles, at most maxCount of them; when there are more users, the last tile
 * becomes a "more" tile. setClearV(true) rebinds every tile into clear mode, which shows the clear
 * icon, shakes the tile and sends taps to deleteListener. Users whose isFuze() is true are exempt
 * from that clear-mode handling. Each member tile is tagged with the user's eid, which
 * getItemPosByAid maps back to a list position.
 */
package com.lorsano.mworking.model.task;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

import library.base.MyBaseRA;
import library.util.AnimUtil;
import library.util.UriUtil;

import mvp.model.bean.task.TaskUser;

public class TaskEditAdapter extends MyBaseRA<TaskUser, TaskEditAdapter.MyViewHolder> {

    int maxCount = 10;//默认

    View.OnClickListener mOnItemClickListener;
    View.OnLongClickListener onLongClickListener;
    View.OnClickListener mOnMoreClickListener;
    /**
     * These listeners are read only while binding, so they affect only tiles bound after they are
     * set.
     */
    View.OnClickListener deleteListener;




    /**
     * Does not notify the adapter; the new cap applies from the next rebind.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public TaskEditAdapter(Context context, View.OnClickListener v) {
        super(context);
        mOnItemClickListener = v;
    }

    public void setOnLongClickListener(View.OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;


    }

    /**
     * Set to false after the first delete tap, which stops the shake on later binds. Nothing in
     * this class sets it back to true.
     */
    boolean longs = true;
    /**
     * 是否长按到了清除状态 的标志
     */
    public boolean isClearV() {
        return clearV;
    }

    /**
     * notifyDataSetChanged rebinds every tile, so the clear icons and tap listeners switch along
     * with the flag.
     */
    public void setClearV(boolean clearV) {
        this.clearV = clearV;
        notifyDataSetChanged();
    }

    boolean clearV = false;

    public void setmOnMoreClickListener(View.OnClickListener mOnMoreClickListener) {
        this.mOnMoreClickListener = mOnMoreClickListener;
    }



    public void setDeleteListener(View.OnClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.it_meet_add_member, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Returns the smaller of the list size and maxCount, so 15 users with maxCount 10 give 10
        // tiles.
        return TaskEditAdapter.this.getListCount() <= maxCount ? TaskEditAdapter.this.getListCount() : maxCount;
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final TaskUser ask_user = getItem(position);
        // The last visible tile becomes the "more" tile only when there are more users than
        // maxCount.
        if (position == maxCount - 1 && TaskEditAdapter.this.getListCount() > maxCount) {
            // Example: with 15 users and maxCount 10, position 9 becomes the "more" tile and users
            // 0 to 8 appear. With exactly 10 users, all ten show as members.
            if (mOnMoreClickListener != null) {
                holder.parentView.setOnClickListener(mOnMoreClickListener);
            }
            holder.image.setImageURI(UriUtil.getResourceUri(R.drawable.per_add_more));
            holder.name_dpt.setText("");
            holder.clear.setVisibility(View.GONE);
        } else {
            try{
            // Any exception while parsing or setting the image URL leaves the tile without an
            // image instead of failing the bind.
            holder.image.setImageURI(Uri.parse(ask_user.getImgurl()));
            }catch (Exception e){
                holder.image.setImageURI((Uri) null);
            }
            holder.name_dpt.setText(ask_user.getName());
            holder.name_dpt.setTextColor(mContext.getResources().getColor(R.color.color_text_black));

            if (clearV) {//清除状态
                holder.clear.setVisibility(View.VISIBLE);


                if(ask_user.isFuze()){
                    holder.clear.setVisibility(View.GONE);
                }

                if(longs) {AnimUtil.shakeOne(holder.parentView);}
                // Users whose isFuze() is true get a null click listener, so tapping them in clear
                // mode does nothing.
                if (deleteListener != null&& !ask_user.isFuze() ) {
                    holder.parentView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteListener.onClick(v);
                            //删除一次后不再抖动
                            longs = false;
                        }
                    });
                } else {
                    holder.parentView.setOnClickListener(null);
                }
            } else {
                holder.clear.setVisibility(View.GONE);
                // Taps are cleared outside clear mode too, so a recycled tile keeps no delete
                // handler from an earlier clear-mode bind.
                holder.parentView.setOnClickListener(null);

            }

            if (onLongClickListener != null) {
                holder.parentView.setOnLongClickListener(onLongClickListener);
            }



            // This eid is the value getItemPosByAid searches for.
            holder.parentView.setTag(ask_user.getEid());
        }
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.clear)
        ImageView clear;
        @Bind(R.id.name_dpt)
        TextView name_dpt;
        @Bind(R.id.image)
        SimpleDraweeView image;

        View parentView;
        MyViewHolder(View itemView) {
            super(itemView);
            parentView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns the index of the first user whose eid equals id, using the null-safe
     * TextUtils.equals. Returns -1 if no user matches or the list is null.
     */
    public int getItemPosByAid(String id) {
        if (mItemList != null) {
            for (int i = 0; i < mItemList.size(); i++) {
                if (TextUtils.equals(mItemList.get(i).getEid(), id)) {
                    return i;
                }
            }

            return -1;
        } else {
            return -1;
        }

    }
}
