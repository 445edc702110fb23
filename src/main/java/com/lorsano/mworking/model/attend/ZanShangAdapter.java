/*
 * RecyclerView adapter for a list of ZanShang entries. Each row shows a name, an avatar, the
 * getDpt text and a formatted time, plus a credit label only when zan is false. Rows are inflated
 * from it_zs and bound through MyViewHolder. One shared click listener can be attached to each row
 * root, which carries its adapter position as its tag.
 */
package com.lorsano.mworking.model.attend;

import android.content.Context;
import android.net.Uri;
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

import mvp.model.bean.attend.ZanShang;

public class ZanShangAdapter extends MyBaseRA<ZanShang, ZanShangAdapter.MyViewHolder> {
    boolean zan = true;
    Context context;

    /**
     * Takes effect only when rows are next bound; nothing is refreshed here.
     */
    public void setZan(boolean zan) {
        this.zan = zan;
    }

    public ZanShangAdapter(Context mContext, boolean zan) {
        super(mContext);
        context = mContext;
        this.zan = zan;
    }

    View.OnClickListener mItemClickListener;

    /**
     * Must be set before rows are created: the listener is attached only in onCreateViewHolder, so
     * holders that already exist keep what they had.
     */
    public void setClickListener(View.OnClickListener onClickListener) {

        mItemClickListener = onClickListener;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(mInflater.
                inflate(R.layout.it_zs, parent, false));
        if (mItemClickListener != null) {
            holder.parentView.setOnClickListener(mItemClickListener);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ZanShang item = mItemList.get(position);
        holder.user.setText(item.getName());
        holder.fbdvIcon.setImageURI(Uri.parse(item.getImg()));
        holder.time.setText(item.getDpt());
        if (zan) {
            holder.shang.setVisibility(View.GONE);
        } else {
            holder.shang.setVisibility(View.VISIBLE);
            // Example: a credit of 5 shows "+5" followed by the credit string resource.
            holder.shang.setText("+" + item.getCredit() + context.getString(R.string.credit));
        }
        holder.praise.setText(TimeUtil.long2NoticeDate2(mContext, item.getTime()));
        // The position tag lets the shared click listener tell which item was tapped.
        holder.parentView.setTag(position);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        View parentView;

        @Bind(R.id.fbdv_icon)
        SimpleDraweeView fbdvIcon;
        @Bind(R.id.praise)
        TextView praise;
        @Bind(R.id.shang)
        TextView shang;
        @Bind(R.id.user)
        TextView user;
        @Bind(R.id.time)
        TextView time;


        MyViewHolder(View view) {
            super(view);
            this.parentView = view;
            ButterKnife.bind(this, view);
        }
    }
}
