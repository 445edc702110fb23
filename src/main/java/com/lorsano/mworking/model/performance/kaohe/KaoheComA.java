/*
 * Lists KaoHeDataCmt comments in a RecyclerView, with rows showing an avatar, a name, the comment
 * text, a formatted time, and delete and reply actions. The two-argument constructor leaves
 * isChatter false and supplies no qid. The longer constructors set isChatter true and supply qid,
 * the deletable flag and a delete listener. onCreateViewHolder wires listeners once per row view.
 * onBindViewHolder then decides delete and reply visibility for each comment and stores the
 * position as a tag, so the shared listeners can tell which row was tapped.
 */
package com.lorsano.mworking.model.performance.kaohe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import library.base.MyBaseRA;
import library.util.UriUtil;

import mvp.model.bean.performance.KaoHeDataCmt;

public class KaoheComA extends MyBaseRA< KaoHeDataCmt, KaoheComA.MyViewHolder > {

    private View.OnClickListener mItemClickListener;
    private View.OnClickListener mDeleteClickListener;
    /**
     * Only stored and returned by its accessors here; the adapter's row count does not read it.
     */
    private int mAllCount = 0;
    private boolean isReverse;
    private View.OnClickListener replyClickListener;

    //先声明，省得后面多次声明
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat( "yy/MM/dd HH:mm", Locale.getDefault() );

    public void setReplyClickListener(View.OnClickListener replyClickListener) {
        this.replyClickListener = replyClickListener;
    }

    /**
     * With no qid, onBindViewHolder always hides the delete action for this adapter.
     */
    public KaoheComA(Context context, View.OnClickListener itemClickListener) {
        super(context);
        isChatter = false;
        mItemClickListener = itemClickListener;
    }

    public KaoheComA( Context context, String qid, boolean deletable, View.OnClickListener itemClickListener, View.OnClickListener deleteClickListener, boolean isReverse ) {
        super( context );
        isChatter = true;

        mQid = qid;
        mDeletable = deletable;
        mItemClickListener = itemClickListener;
        mDeleteClickListener = deleteClickListener;
        this.isReverse = isReverse;
    }

    public void setmDeleteClickListener( View.OnClickListener mDeleteClickListener ) {
        this.mDeleteClickListener = mDeleteClickListener;
    }

    /**
     * Same as the six-argument form with isReverse false.
     */
    public KaoheComA( Context context, String qid, boolean deletable, View.OnClickListener itemClickListener, View.OnClickListener deleteClickListener ) {
        this( context, qid, deletable, itemClickListener, deleteClickListener, false );
    }

    public void setAllCount( int allCount ) {
        mAllCount = allCount;
    }

    public int getAllCount() {
        return mAllCount;
    }

    /**
     * Steps run in order, so the final isChatter branch overrides the earlier delete visibility;
     * onBindViewHolder sets it again for each comment anyway.
     */
    @Override
    public MyViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
        MyViewHolder viewHolder = new MyViewHolder( mInflater.inflate( R.layout.it_comment_kaohe, parent, false ) );
        if ( mDeleteClickListener != null ) {
            viewHolder.deleteTextView.setOnClickListener( mDeleteClickListener );
        } else {
            viewHolder.deleteTextView.setVisibility( View.GONE );
        }

        if ( mItemClickListener != null ) {
            viewHolder.parentView.setOnClickListener( mItemClickListener );
        } else {
            // With no item listener the reply action is hidden here, and onBindViewHolder leaves
            // it hidden.
            viewHolder.replyTextView.setVisibility( View.GONE );
        }

        if ( isChatter ) {
            viewHolder.deleteTextView.setVisibility( View.VISIBLE );
        } else {
            viewHolder.deleteTextView.setVisibility( View.GONE );
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder( final MyViewHolder holder, final int position ) {
        KaoHeDataCmt comment = mItemList.get( position );
        if ( isChatter ) {
        }

        String name = comment.getName();
        if ( !TextUtils.isEmpty( name ) ) {
            // Only the first two space-separated words are kept. For "Ann Lee X", name2 is "Ann
            // Lee": "Ann" (0 to 3) is drawn at 14sp and "Lee" (4 to 7) at 12sp, both in
            // color_text_second, and "X" is dropped.
            String[] array = name.split( " " );
            if ( array.length < 2 ) {
                holder.nameTextView.setText( name );
            } else {
                String name2 = array[0] + " " + array[1];
                SpannableString ss = new SpannableString( name2 );
                ss.setSpan( new AbsoluteSizeSpan( 14, true ), 0, array[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
                ss.setSpan( new ForegroundColorSpan( mContext.getResources().getColor( R.color.color_text_second ) ), 0, array[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
                ss.setSpan( new AbsoluteSizeSpan( 12, true ), array[0].length() + 1, name2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
                ss.setSpan( new ForegroundColorSpan( mContext.getResources().getColor( R.color.color_text_second ) ), array[0].length() + 1, name2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
                holder.nameTextView.setText( ss );
            }
        } else {
            holder.nameTextView.setText( "" );
        }

        String content = comment.getInfo();
        if ( !TextUtils.isEmpty( content ) ) {
            holder.contentTextView.setText( content );
        } else {
            holder.contentTextView.setText( "" );
        }

        // getTs is taken as epoch milliseconds and formatted with the yy/MM/dd HH:mm pattern in
        // the default locale.
        String pubTime = simpleDateFormat.format( new Date( comment.getTs() ) );
        holder.dateTextView.setText( pubTime );

        if ( !TextUtils.isEmpty( comment.getImgurl() ) ) {
            holder.mHeadImageView.setImageURI( UriUtil.getHttpUri( comment.getImgurl() ) );
        }

        holder.floorNumTextView.setText("");

        if ( !TextUtils.isEmpty( mQid ) ) {
            // Delete shows only when a qid exists and either the adapter is deletable or the
            // comment's name equals the ci_me string.
            if ( mDeletable || mContext.getString( R.string.ci_me ).equals( comment.getName() ) ) {
                holder.deleteTextView.setVisibility( View.VISIBLE );
            } else {
                holder.deleteTextView.setVisibility( View.GONE );
            }
        } else {
            holder.deleteTextView.setVisibility( View.GONE );
        }
        if ( mItemClickListener != null ) {
            // Reply shows on comments whose name is not the ci_me string, so a user cannot reply
            // to their own comment.
            if ( !mContext.getString( R.string.ci_me ).equals( comment.getName() ) ) {
                holder.replyTextView.setVisibility( View.VISIBLE );
            } else {
                holder.replyTextView.setVisibility( View.GONE );
            }
        }
        // The listeners are shared across rows, so the bound position in these tags is how a click
        // handler finds its comment in mItemList.
        holder.parentView.setTag( position );
        holder.deleteTextView.setTag( position );
        holder.replyTextView.setTag( position );

        if (null != mItemClickListener) {
            // Reply taps reuse the item listener; the stored replyClickListener is not attached
            // here.
            holder.replyTextView.setOnClickListener(mItemClickListener);
        }
    }

    /**
     * Resolves the row's child views once when the holder is made, so binding does not search the
     * view tree again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView mHeadImageView;
        TextView nameTextView;
        TextView contentTextView;
        TextView floorNumTextView;
        TextView dateTextView;
        TextView deleteTextView;
        TextView replyTextView;
        View parentView;

        public MyViewHolder( View view ) {
            super( view );
            parentView = view.findViewById( R.id.parent_view );
            mHeadImageView = ( SimpleDraweeView ) view.findViewById( R.id.iv_adapter_comment_head );
            nameTextView = ( TextView ) view.findViewById( R.id.tv_adapter_comment_name );
            contentTextView = ( TextView ) view.findViewById( R.id.tv_adapter_comment_content );
            floorNumTextView = ( TextView ) view.findViewById( R.id.tv_adapter_comment_floor );
            dateTextView = ( TextView ) view.findViewById( R.id.tv_adapter_comment_date );
            deleteTextView = ( TextView ) view.findViewById( R.id.tv_adapter_comment_delete );
            replyTextView = ( TextView ) view.findViewById( R.id.tv_adapter_comment_reply );
        }
    }

    /**
     * Set by the constructors: false for the two-argument one and true for the others.
     */
    boolean isChatter = false;
    private String mQid;
    private boolean mDeletable;
}
