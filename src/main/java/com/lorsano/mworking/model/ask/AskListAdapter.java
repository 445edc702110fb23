/*
 * Binds Ask items from mItemList into it_ask rows showing subject, asker, answer count and reward.
 * Each holder gets the two listeners once, when it is created, and every row shares them; on each
 * bind the row's tag is set to its position, and the listeners read it to find the tapped
 * question.
 */
package com.lorsano.mworking.model.ask;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorsano.mworking.R;

import library.base.MyBaseRA;

import mvp.model.bean.category.Ask;

/**
 * The rows of the Q&A list: the question, who asked it, its answers and its reward. A row's tag
 * is its position, which the shared tap and long-tap listeners read.
 */
public class AskListAdapter extends MyBaseRA<Ask, AskListAdapter.MyViewHolder> {

    private final View.OnClickListener mClickListener;
    private final View.OnLongClickListener mLongClickListener;

    public AskListAdapter(Context context, View.OnClickListener clickListener, View.OnLongClickListener longClickListener) {
        super(context);
        mClickListener = clickListener;
        mLongClickListener = longClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(mInflater.inflate(R.layout.it_ask, parent, false));
        // The listeners are attached per holder, not per bind, so a recycled row keeps them and
        // only its tag changes.
        holder.itemView.setOnClickListener(mClickListener);
        holder.itemView.setOnLongClickListener(mLongClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Ask ask = mItemList.get(position);
        holder.subject.setText(ask.getSubject());
        holder.name.setText(ask.getUserName());
        holder.count.setText(mContext.getString(R.string.ask_list_answers, ask.getCount()));
        // A credit of 0 or less hides the reward; for example credit 5 shows it with the number 5
        // filled into the reward text.
        holder.credit.setVisibility(ask.getCredit() > 0 ? View.VISIBLE : View.GONE);
        holder.credit.setText(mContext.getString(R.string.ask_detail_reward, ask.getCredit()));
        // The tag is reset on every bind because a recycled holder may now show another position;
        // it holds a boxed Integer.
        holder.itemView.setTag(position);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView subject;
        TextView name;
        TextView count;
        TextView credit;

        MyViewHolder(View view) {
            super(view);
            subject = (TextView) view.findViewById(R.id.subject);
            name = (TextView) view.findViewById(R.id.name);
            count = (TextView) view.findViewById(R.id.count);
            credit = (TextView) view.findViewById(R.id.credit);
        }
    }
}
