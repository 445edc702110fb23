/*
 * Lists search history entries, showing at most five rows. Row taps go to the constructor's
 * listener and close-icon taps to the one given through setCloseLis. Both the row and its close
 * icon are tagged with the entry's creation timestamp, which getItemPosByAid turns back into a
 * position.
 */
package com.lorsano.mworking.model.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import library.base.MyBaseRA;

import mvp.model.bean.category.SearchHot;

public class SearchHistoryAdapter extends MyBaseRA<SearchHot, SearchHistoryAdapter.MyViewHolder> {
    View.OnClickListener mOnItemClickListener;
    View.OnClickListener closeClickListener;

    public SearchHistoryAdapter(Context context, View.OnClickListener onItemClickListener) {
        super(context);
        mOnItemClickListener = onItemClickListener;
    }

    public void setCloseLis(View.OnClickListener onItemClickListener){
        this.closeClickListener=onItemClickListener;
    }

    @Override public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.it_search_his, parent, false);
        view.setOnClickListener(mOnItemClickListener);
        return new MyViewHolder(view);
    }

    @Override public int getItemCount() {
        // Caps the rows at five: with 8 entries only positions 0 to 4 are ever bound, while with 3
        // entries all 3 show.
        return Math.min(super.getItemCount(),5);
    }

    @Override public void onBindViewHolder(final MyViewHolder holder, final int position) {
        SearchHot ask = getItem(position);

        holder.name.setText(ask.getContent());

        // Set at bind time, so a close listener given after rows exist takes effect on their next
        // bind.
        if(closeClickListener!=null){
            holder.close.setOnClickListener(closeClickListener);
        }
        holder.close.setTag(ask.getCreatets());
        holder.parentView.setTag(ask.getCreatets());
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        View parentView;
        @Bind(R.id.name) TextView name;
        @Bind(R.id.close) ImageView close;

        MyViewHolder(View view) {
            super(view);
            parentView = view;
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Returns the index of the first entry whose creation timestamp equals id, or -1 when the list
     * is null or none match; it searches the whole list, including entries past the five shown.
     */
    public int getItemPosByAid(long id) {
        if (mItemList != null) {
            for (int i = 0; i < mItemList.size(); i++) {
                if (id == (mItemList.get(i).getCreatets())) {
                    return i;
                }
            }
        } else {
            return -1;
        }
        return -1;
    }
}
