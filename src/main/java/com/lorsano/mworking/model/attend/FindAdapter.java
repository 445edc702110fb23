/*
 * Shows a ranked list of KQRank entries, one row each, with name, avatar, time and two buttons,
 * praise and shang. Callers register click listeners before rows are created. onBindViewHolder
 * puts the row position in each clickable view's tag, so one shared listener can tell which entry
 * was tapped. The first three positions show an image in place of a rank number. The signed-in
 * user's own row hides both buttons and shows a fixed label in place of the name.
 */
package com.lorsano.mworking.model.attend;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

import library.base.MyBaseRA;
import library.util.TimeUtil;

import mvp.model.bean.attend.KQRank;
import mvp.model.database.SPHelper;

public class FindAdapter extends MyBaseRA<KQRank, FindAdapter.MyViewHolder> {
    View.OnClickListener mItemClickListener;
    View.OnClickListener mPraiseListener;
    View.OnClickListener mShangListener;
    Context context;

    public FindAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The item listener is attached in onCreateViewHolder, so only rows created after this call
     * get it; set it before the list is first shown.
     */
    public void setClickListener(View.OnClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void setPraiseListener(View.OnClickListener praiseListener) {
        this.mPraiseListener = praiseListener;
    }

    public void setShangListener(View.OnClickListener shangListener) {
        this.mShangListener = shangListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        MyViewHolder viewHolder = new MyViewHolder(mInflater.inflate(R.layout.it_find, parent, false));

        if (mItemClickListener != null) {
            viewHolder.parentView.setOnClickListener(mItemClickListener);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // mItemList is the base adapter's list, indexed by the same position the row shows.
        KQRank chatter = mItemList.get(position);
        holder.user.setText(chatter.getName());
        holder.fbdvIcon.setImageURI(Uri.parse(chatter.getImg()));
        // A fixed string prefix followed by the entry's time as formatted by TimeUtil.HHmm2.
        holder.time.setText(context.getString(R.string.task_fuhao) +TimeUtil.HHmm2(chatter.getTime()));
        if (mPraiseListener != null) {
            holder.praise.setOnClickListener(mPraiseListener);
        }

        if (mShangListener != null) {
            holder.shang.setOnClickListener(mShangListener);
        }
        // The current user's own entry has no praise or reward buttons
        if (chatter.getEid().equals(SPHelper.getUserDetail().getEid())) {
            holder.praise.setVisibility(View.GONE);
            holder.shang.setVisibility(View.GONE);
            holder.user.setText(R.string.wenzi_me);
        } else {
            // Rows are recycled, so visibility is reset on every bind; otherwise a row reused from
            // the user's own entry would keep its buttons hidden.
            holder.praise.setVisibility(View.VISIBLE);
            holder.shang.setVisibility(View.VISIBLE);
            // Status 1 selects kq_like1; any other status selects kq_like2.
            holder.praise.setImageResource(chatter.getStatus() == 1 ? R.drawable.kq_like1 : R.drawable.kq_like2);

        }
        // Positions 0, 1 and 2 show pop with kq_p1, kq_p2 and kq_p3 and hide rank; from position 3
        // on, pop is hidden and rank shows the number.
        switch (position) {
            case 0:
                holder.pop.setVisibility(View.VISIBLE);
                holder.rank.setVisibility(View.GONE);
                holder.pop.setImageResource(R.drawable.kq_p1);
                break;
            case 1:
                holder.pop.setVisibility(View.VISIBLE);
                holder.rank.setVisibility(View.GONE);
                holder.pop.setImageResource(R.drawable.kq_p2);
                break;
            case 2:
                holder.pop.setVisibility(View.VISIBLE);
                holder.rank.setVisibility(View.GONE);
                holder.pop.setImageResource(R.drawable.kq_p3);
                break;
            default:
                holder.pop.setVisibility(View.GONE);
                holder.rank.setVisibility(View.VISIBLE);
                // The addition runs before the string concatenation, so position 3 shows "4", not
                // "31".
                holder.rank.setText(position + 1+"");
                break;
        }


        // The position is stored as an Integer; listeners read it back with (int) v.getTag() to
        // find the entry.
        holder.praise.setTag(position);
        holder.shang.setTag(position);
        holder.parentView.setTag(position);
    }



    /**
     * Keeps the row's root view as parentView so the item click listener and its position tag can
     * be set on the whole row.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        View parentView;
        @Bind(R.id.pop)
        ImageView pop;
        @Bind(R.id.rank)
        TextView rank;
        @Bind(R.id.fbdv_icon)
        SimpleDraweeView fbdvIcon;
        @Bind(R.id.praise)
        ImageView praise;
        @Bind(R.id.shang)
        ImageView shang;
       @Bind(R.id.user)
       TextView user;
       @Bind(R.id.time)
       TextView time;

        MyViewHolder(View itemView) {
            super(itemView);
            parentView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
