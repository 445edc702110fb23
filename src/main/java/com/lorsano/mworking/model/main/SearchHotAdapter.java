/*
 * Lists hot search terms as a ranking: each row shows the term and its one-based rank, with a
 * distinct background for the top three ranks. Row taps go to the listener given to the
 * constructor, and each row is tagged with its position so that listener can look up the term.
 */
package com.lorsano.mworking.model.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import library.base.MyBaseRA;

import mvp.model.bean.category.SearchHot;

public class SearchHotAdapter extends MyBaseRA<SearchHot, SearchHotAdapter.MyViewHolder> {
    View.OnClickListener mOnItemClickListener;

    public SearchHotAdapter(Context context, View.OnClickListener onItemClickListener) {
        super(context);
        mOnItemClickListener = onItemClickListener;
    }

    @Override public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.it_search_hot, parent, false);
        view.setOnClickListener(mOnItemClickListener);
        return new MyViewHolder(view);
    }

    @Override public void onBindViewHolder(final MyViewHolder holder, final int position) {
        SearchHot ask = getItem(position);

        holder.name.setText(ask.getContent());
        // Evaluation runs left to right, so the sum comes before the string join: position 2 gives
        // "3", not "21".
        holder.count.setText(position + 1 + "");
        // Positions 0, 1 and 2 get backgrounds sh1 to sh3, and every later position shares sh4;
        // setting one in every branch means a recycled row never keeps an earlier rank's
        // background.
        switch (position){
            case 0 :
                holder.count.setBackgroundResource(R.drawable.sh1);
                break;
            case 1 :
                holder.count.setBackgroundResource(R.drawable.sh2);
                break;
            case 2 :
                holder.count.setBackgroundResource(R.drawable.sh3);
                break;
            default:
                holder.count.setBackgroundResource(R.drawable.sh4);
                break;
        }
        holder.parentView.setTag(position);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        View parentView;
        @Bind(R.id.name) TextView name;
        @Bind(R.id.count) TextView count;

        MyViewHolder(View view) {
            super(view);
            parentView = view;
            ButterKnife.bind(this, view);
        }
    }
}
