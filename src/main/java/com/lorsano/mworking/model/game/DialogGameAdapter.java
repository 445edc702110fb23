/*
 * Shows a RecyclerView list of GameBox.ContainBean rewards. Each row has an icon chosen by the
 * item's key and a label built from its number and name. Rows are inflated from it_d_game. A click
 * listener set through setClickListener is attached to each row's root view, and the root stores
 * its position as a tag so the listener can look up the item. Items are read from the base class's
 * mItemList.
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

import mvp.model.bean.home.GameBox;

public class DialogGameAdapter extends MyBaseRA<GameBox.ContainBean, DialogGameAdapter.MyViewHolder> {

    Context context;

    public DialogGameAdapter(Context context) {
        super(context);
        this.context = context;
    }

    View.OnClickListener mItemClickListener;

    /**
     * Only holders created after this call get the listener, because it is attached in
     * onCreateViewHolder and nowhere else.
     */
    public void setClickListener(View.OnClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot false lets the RecyclerView add the row itself while the parent
        // still supplies the layout params.
        MyViewHolder viewHolder = new MyViewHolder(mInflater.inflate(R.layout.it_d_game, parent,
                false));
        if (mItemClickListener != null) {
            viewHolder.parentView.setOnClickListener(mItemClickListener);
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final GameBox.ContainBean chatter = mItemList.get(position);

        // The key "credit" gets game_jifen, the fixed key below gets game_suipian20, and every
        // other key falls back to game_suipian100.
        String key = chatter.getKey();
        if (key.equals("credit")){
            holder.img.setImageResource(R.drawable.game_jifen);
        }else if(key.equals("a4114640c231c4dacd63c3e4ade12082")){  //原始数据写死的 主页的20碎片id
            holder.img.setImageResource(R.drawable.game_suipian20);
        }else{
            holder.img.setImageResource(R.drawable.game_suipian100);
        }

        // Type 1 builds number, the ge string, name, then the suipian string; type 0 puts the name
        // right after the number; any other type leaves whatever text the reused view last held.
        if (chatter.getType() == 1) {
            holder.text.setText(chatter.getNum()+context.getString(R.string.ge)+chatter.getName()+ context.getString(R.string.suipian));
        } else if (chatter.getType() == 0) {
            holder.text.setText(chatter.getNum()+chatter.getName());
        }

        // The tag is the position at bind time, which the click listener reads back to find the
        // item.
        holder.parentView.setTag(position);
    }

    /**
     * Maps type 0 to game_jifen and any other type to game_suipian.
     */
    public int getImage(int type){
        int img = (type==0)?R.drawable.game_jifen:R.drawable.game_suipian;
        return img;
    }

    /**
     * Holds the row's icon and label bound by ButterKnife, and keeps the inflated root as
     * parentView to carry the click listener and position tag.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img)
        ImageView img;
        @Bind(R.id.text)
        TextView text;

        View parentView;

        MyViewHolder(View view) {
            super(view);
            parentView = view;
            ButterKnife.bind(this, view);
        }
    }
}
