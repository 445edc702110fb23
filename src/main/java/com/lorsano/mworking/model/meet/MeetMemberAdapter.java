/*
 * Shows meeting members as tiles, each with an avatar, an eid label and a loading indicator. Rows
 * come from the base adapter's item list through getItem. onBindViewHolder sizes, fills and wires
 * each holder, and sends every tile's click to the item listener passed to the constructor. Each
 * tile's view tag holds the member's eid, and getItemPosByAid maps an eid back to a list position.
 */
package com.lorsano.mworking.model.meet;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

import library.base.MyBaseRA;
import library.widget.loadingview.LoadingIndicatorView;

import mvp.model.bean.category.MMember;

public class MeetMemberAdapter extends MyBaseRA<MMember, MeetMemberAdapter.MyViewHolder> {

    View.OnClickListener mOnItemClickListener, mOnFirstClickListener;
    View.OnClickListener deleteListener;
    /**
     * Tile edge length in pixels. A value of 0 keeps the sizes from the layout.
     */
    int width = 0;


    public MeetMemberAdapter(Context mContext, View.OnClickListener mOnItemClickListener) {
        super(mContext);
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public MeetMemberAdapter(Context mContext, View.OnClickListener mOnItemClickListener,int width) {
        super(mContext);
        this.mOnItemClickListener = mOnItemClickListener;
        this.width=width;

    }
    public void setmOnFirstClickListener(View.OnClickListener mOnFirstClickListener) {
        this.mOnFirstClickListener = mOnFirstClickListener;
    }

    public void setDeleteListener(View.OnClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public MeetMemberAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.it_meet_member, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final MMember ask = getItem(position);
        // The eid tag lets the shared click listener tell which member was tapped.
        holder.parentView.setTag(ask.getEid());
        // Sizes are only overridden when a width was given. For example, a width of 120 makes the
        // tile 120x120 and centers a 60x60 image inside it.
        if (width!=0){
            holder.parentView.setLayoutParams(new FrameLayout.LayoutParams(width, width));
            holder.image.setLayoutParams(new FrameLayout.LayoutParams(width/2, width/2,Gravity.CENTER));
        }
        holder.image.setImageURI(Uri.parse(ask.getImg()));
        // Positions 0, 5, 10 and so on show the loading indicator, and all others hide it. Both
        // states are set because recycled holders keep their last visibility.
        if (position%5==0){
            holder.loading.setVisibility(View.VISIBLE);
        }else{
            holder.loading.setVisibility(View.GONE);
        }
        holder.name_dpt.setText(ask.getEid());
        holder.parentView.setOnClickListener(mOnItemClickListener);


    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.name)
        TextView name_dpt;
        @Bind(R.id.image)
        SimpleDraweeView image;
        @Bind(R.id.loading)
        LoadingIndicatorView loading;
        View parentView;

        MyViewHolder(View view) {
            super(view);
            parentView = view;
            ButterKnife.bind(this, parentView);
        }
    }

    /**
     * Scans the list for the first member whose eid equals upid. It returns -1 when nothing
     * matches or the list is null. TextUtils.equals also treats two nulls as equal.
     */
    public int getItemPosByAid(String upid) {
        if (mItemList != null) {
            for (int i = 0; i < mItemList.size(); i++) {
                if (TextUtils.equals(mItemList.get(i).getEid(), upid)) {
                    return i;
                }
            }

        }
        return -1;
    }

}
