package com.lorsano.mworking.model.chatter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import mvp.model.bean.comment.Comment;

/**
 * Comment rows (head, name, time, text), newest first. Every listener gets the row's view with
 * the row position as its tag and may be null. With showFloor each row shows its floor number,
 * counted from the oldest comment, which needs the total count set by setAllCount. With
 * showDelete the rows whose comment the user may delete (getDelop() 1) offer a delete button.
 */
public class ChatterCommentAdapter extends MyBaseRA<Comment, ChatterCommentAdapter.MyViewHolder> {

    View.OnClickListener mItemClickListener;
    View.OnClickListener mHeadClickListener;
    View.OnClickListener mDeleteClickListener;
    boolean showDelete;
    boolean showFloor;
    int allCount;

    /**
     * @param itemClickListener   a tap on a row, e.g. to reply to it
     * @param showDelete          offer delete on the rows the user may delete
     * @param headClickListener   a tap on a writer's head image
     * @param deleteClickListener a tap on a row's delete button
     * @param showFloor           number the rows
     */
    public ChatterCommentAdapter(Context context, View.OnClickListener itemClickListener, boolean showDelete,
                                 View.OnClickListener headClickListener, View.OnClickListener deleteClickListener,
                                 boolean showFloor) {
        super(context);
        this.mItemClickListener = itemClickListener;
        this.showDelete = showDelete;
        this.mHeadClickListener = headClickListener;
        this.mDeleteClickListener = deleteClickListener;
        this.showFloor = showFloor;
    }

    /**
     * Total number of comments, of which this adapter may hold only the newest pages.
     */
    public void setAllCount(int allCount) {
        this.allCount = allCount;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(mInflater.inflate(R.layout.it_chatter_comment, parent, false));
        holder.parentView.setOnClickListener(mItemClickListener);
        holder.mHeadImageView.setOnClickListener(mHeadClickListener);
        holder.mDeleteTextView.setOnClickListener(mDeleteClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Comment comment = getItem(position);
        holder.mHeadImageView.setImageURI(UriUtil.getHttpUri(comment.getImgUrl()));
        holder.mNameTextView.setText(comment.getName());
        holder.mTimeTextView.setText(TimeUtil.long2StringDetailDate1(mContext, comment.getTime()));
        holder.mContentTextView.setText(comment.getContent());
        // The newest comment is the highest floor: with 12 comments, row 0 is floor 12.
        if (showFloor && allCount > 0) {
            holder.mFloorTextView.setVisibility(View.VISIBLE);
            holder.mFloorTextView.setText(mContext.getString(R.string.chatter_floor, allCount - position));
        } else {
            holder.mFloorTextView.setVisibility(View.GONE);
        }
        if (showDelete && comment.getDelop() == 1) {
            holder.mDeleteTextView.setVisibility(View.VISIBLE);
        } else {
            holder.mDeleteTextView.setVisibility(View.GONE);
        }
        // A comment without a writer id (anonymous) has no profile to open.
        holder.mHeadImageView.setClickable(mHeadClickListener != null && !TextUtils.isEmpty(comment.getWhom()));
        holder.parentView.setTag(position);
        holder.mHeadImageView.setTag(position);
        holder.mDeleteTextView.setTag(position);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.head_image_view)
        SimpleDraweeView mHeadImageView;
        @Bind(R.id.name_text_view)
        TextView mNameTextView;
        @Bind(R.id.time_text_view)
        TextView mTimeTextView;
        @Bind(R.id.content_text_view)
        TextView mContentTextView;
        @Bind(R.id.floor_text_view)
        TextView mFloorTextView;
        @Bind(R.id.delete_text_view)
        TextView mDeleteTextView;
        View parentView;

        public MyViewHolder(View itemView) {
            super(itemView);
            parentView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
