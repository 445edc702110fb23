/*
 * A RecyclerView adapter over its own list of EMGroup items. setList replaces the items and
 * redraws them. onBindViewHolder writes each group's name and tags the row with its position. The
 * one shared click listener can read that tag and pass it to getItem to find the tapped group.
 */
package com.lorsano.mworking.chat;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.easemob.chat.EMGroup;
import com.lorsano.mworking.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of chat groups: the group icon and name. A tap goes to the click listener given, with the
 * row's position as the tag of the tapped view.
 */
public class ChatGroupListA extends RecyclerView.Adapter<ChatGroupListA.ViewHolder> {

    private final LayoutInflater mInflater;
    private final View.OnClickListener mOnClickListener;
    /**
     * The adapter owns this list; setList copies the caller's items into it, so later changes to
     * the caller's list show only after another setList.
     */
    private final List<EMGroup> mList = new ArrayList<>();

    public ChatGroupListA(Context context, View.OnClickListener onClickListener) {
        mInflater = LayoutInflater.from(context);
        mOnClickListener = onClickListener;
    }

    public void setList(List<EMGroup> list) {
        // The old items are cleared first, so a null list clears them and then fails in addAll.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public EMGroup getItem(int position) {
        return mList.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.it_chat_group, parent, false);
        // The same listener serves every row and learns which row was tapped only from the tag set
        // at bind time.
        view.setOnClickListener(mOnClickListener);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The tag is set on every bind because a recycled view still carries its previous
        // position.
        holder.itemView.setTag(position);
        holder.name.setText(mList.get(position).getGroupName());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
        }
    }
}
