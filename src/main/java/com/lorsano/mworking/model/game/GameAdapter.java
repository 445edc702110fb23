/*
 * Fills a RecyclerView with JiFen2 items from MyBaseRA's list. onCreateViewHolder inflates a row
 * and attaches the shared click listener; onBindViewHolder writes the title, progress, state,
 * activity text and icon. The listener is attached only when a row is created, so setClickListener
 * must be called before the list builds its rows. Each row's tag carries its position so one
 * listener can tell rows apart.
 */
package com.lorsano.mworking.model.game;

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

import mvp.model.bean.home.JiFen2;

public class GameAdapter extends MyBaseRA<JiFen2, GameAdapter.MyViewHolder> {
    Context context;
    View.OnClickListener mItemClickListener;

    public GameAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        mItemClickListener = clickListener;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        View parentView;

        @Bind(R.id.icon)
        ImageView icon;
        @Bind(R.id.progress)
        TextView progress;
        @Bind(R.id.state)
        TextView state;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.content)
        TextView content;

        MyViewHolder(View itemView) {
            super(itemView);
            parentView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.it_game_jifen, parent, false);
        MyViewHolder vh = new MyViewHolder(view);
        // With no listener set at this point, the row never gets one, even if setClickListener is
        // called later.
        if (mItemClickListener != null) {
            vh.parentView.setOnClickListener(mItemClickListener);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        JiFen2 chatter = mItemList.get(position);

        holder.title.setText(chatter.getTitle());
        // Built as prefix + progress + separator + max, so progress 3 of max 10 reads prefix, "3",
        // separator, "10". Both pieces of text come from string resources.
        holder.progress.setText(context.getString(R.string.jindu_fuhao) + chatter.getProgress() + context.getString(R.string.xiegang) + chatter.getMax());
        // Only state 0 gets the to-do text and background. Any other value, 1 or not, shows the
        // finished look.
        if (chatter.getState() == 0) {
            holder.state.setText(R.string.game_todo);
            holder.state.setBackgroundResource(R.drawable.game_state_not);
        } else {
            holder.state.setText(R.string.game_already_finish);
            holder.state.setBackgroundResource(R.drawable.game_state_al);
        }

        holder.content.setText(chatter.getHuoyue() + context.getString(R.string.game_huoyuedu));
        // The icon is picked from the item's getIc value through getImg.
        holder.icon.setImageResource(getImg(chatter.getIc()));
        // Stores the current adapter position on every bind, because a recycled row may now stand
        // at another position.
        holder.parentView.setTag(position);

    }

    /**
     * Maps an icon key to a drawable. Keys 0, 1, 3 and 4 have their own images; 2, negative
     * numbers and any other key fall back to home_chatter.
     */
    public int getImg(int key) {
        int a = R.drawable.home_chatter;
        switch (key) {
            case 0:
                a = R.drawable.home_training;
                break;
            case 1:
                a = R.drawable.ic_jifen_every;
                break;
            case 3:
                a = R.drawable.ic_game_4;
                break;
            case 4:
                a = R.drawable.ic_game_5;
                break;
        }
        return a;
    }
}
