/*
 * Binds meeting members into RecyclerView rows that show an avatar, the name, and the eid with the
 * department. Each row view gets the click listener passed to the constructor and is tagged with
 * its member's eid. The listener can then call getItemPosByAid to map the tapped row back to a
 * list position.
 */
package com.lorsano.mworking.model.meet;

import android.content.Context;
import android.net.Uri;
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

import mvp.model.bean.category.MMember;

public class MeetingMemberAdapter extends MyBaseRA<MMember, MeetingMemberAdapter.MyViewHolder> {
    View.OnClickListener mOnItemClickListener;

    public MeetingMemberAdapter(Context context, View.OnClickListener onItemClickListener) {
        super(context);
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.it_meeting_member, parent, false);
        // One shared listener is set on each new row view. onBindViewHolder keeps the tag current
        // as rows are reused for other members.
        view.setOnClickListener(mOnItemClickListener);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MMember m = getItem(position);
        holder.image.setImageURI(Uri.parse(m.getImg()));
        holder.contentTextView.setText(m.getName());
        // Three spaces separate eid and department; for example, eid 1002 with department Sales
        // shows as "1002   Sales".
        holder.name_dpt.setText(m.getEid() + "   " + m.getDpt());
        holder.parentView.setTag(m.getEid());
    }

    /**
     * A linear scan for the first member whose eid matches. TextUtils.equals treats two null ids
     * as equal. Returns -1 when the list is null or no member matches.
     */
    public int getItemPosByAid(String eid) {
        if (mItemList != null) {
            for (int i = 0; i < mItemList.size(); i++) {
                if (TextUtils.equals(mItemList.get(i).getEid(), eid)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.content_text_view)
        TextView contentTextView;
        @Bind(R.id.name_dpt)
        TextView name_dpt;
        @Bind(R.id.image)
        SimpleDraweeView image;
        View parentView;

        MyViewHolder(View view) {
            super(view);
            parentView = view;
            ButterKnife.bind(this, view);
        }
    }
}
