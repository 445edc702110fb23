/*
 * Shows a grid of User items for inviting meeting members. When a first-click listener is set,
 * position 0 becomes an invite tile; every other position shows an avatar and a nickname. Delete
 * mode, switched by setClearV, shows a clear icon on users marked deletable and sends their taps
 * to the delete listener. Each row's tag ends up holding the username, which getItemPosByAid maps
 * back to a position.
 */
package com.lorsano.mworking.model.meet;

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
import library.util.UriUtil;

import mvp.model.bean.chat.User;

public class MeetingAddMemberAdapter extends MyBaseRA<User, MeetingAddMemberAdapter.MyViewHolder> {

    View.OnClickListener mOnItemClickListener, mOnFirstClickListener;
    View.OnClickListener deleteListener;
    /**
     * Delete-mode flag. It starts false, so no clear icons appear until setClearV(true) is called
     * and the rows are rebound.
     */
    boolean clearV=false;

    public void setClearV(boolean clearV) {
        this.clearV = clearV;
    }

    public MeetingAddMemberAdapter(Context mContext, View.OnClickListener mOnItemClickListener) {
        super(mContext);
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setmOnFirstClickListener(View.OnClickListener mOnFirstClickListener) {
        this.mOnFirstClickListener = mOnFirstClickListener;
    }

    public void setDeleteListener(View.OnClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public MeetingAddMemberAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.it_meet_add_member, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final User ask = getItem(position);
        holder.parentView.setTag(ask.getEid());
        // Position 0 only becomes the invite tile while mOnFirstClickListener is set. Otherwise it
        // is drawn as an ordinary user.
        if (position == 0 && mOnFirstClickListener != null) {
            holder.image.setImageURI(UriUtil.getResourceUri(R.drawable.meet_add_member));
            holder.name_dpt.setText(R.string.invite);
            holder.name_dpt.setTextColor(mContext.getResources().getColor(R.color.glb_blue));
            holder.clear.setVisibility(View.GONE);
            holder.parentView.setOnClickListener(mOnFirstClickListener);
            // This replaces the eid tag set above. Both branches end with the username as the tag,
            // so click handlers always read a username.
            holder.parentView.setTag(ask.getUsername());
        } else {
            // Uri.parse throws on a null avatar. The catch then clears the image so a recycled
            // avatar is not left showing.
            try {
                holder.image.setImageURI(Uri.parse(ask.getAvatar()));
            }catch (Exception e){
                holder.image.setImageURI((Uri) null);
            }
            holder.name_dpt.setText(ask.getNick());
            // The colour is reset because a recycled invite tile would otherwise stay blue.
            holder.name_dpt.setTextColor(mContext.getResources().getColor(R.color.color_text_black));
            holder.parentView.setOnClickListener(mOnItemClickListener);
            // With delete mode on and isShanchu true, the clear icon is shown. If a delete
            // listener exists, it replaces the item listener set just above.
            if (clearV&&ask.isShanchu()) {
                holder.clear.setVisibility(View.VISIBLE);
                if (deleteListener != null) {
                    holder.parentView.setOnClickListener(deleteListener);
                }
            } else {
                holder.clear.setVisibility(View.GONE);
            }
            holder.parentView.setTag(ask.getUsername());
        }


    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.name_dpt)
        TextView name_dpt;
        @Bind(R.id.image)
        SimpleDraweeView image;
        @Bind(R.id.clear)
        ImageView clear;
        View parentView;

        MyViewHolder(View view) {
            super(view);
            parentView = view;
            ButterKnife.bind(this, parentView);
        }
    }

    /**
     * Returns the index of the first user whose username equals upid. It returns -1 when nothing
     * matches or the list is null.
     */
    public int getItemPosByAid(String upid) {
        if (mItemList != null) {
            for (int i = 0; i < mItemList.size(); i++) {
                if (TextUtils.equals(mItemList.get(i).getUsername(), upid)) {
                    return i;
                }
            }

        }
        return -1;
    }

}
