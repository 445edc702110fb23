/*
 * Fills a RecyclerView with Goods items from MyBaseRA's list. Each row shows the name, the
 * getChip_num and getNum values framed by resource text, an icon chosen by key, and one of two
 * looks for the exchange control depending on those two numbers. The click listener is attached
 * only when a row is created, so setClickListener must come first. Each row's tag stores its
 * position for that listener.
 */
package com.lorsano.mworking.model.game;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import library.base.MyBaseRA;

import mvp.model.bean.home.Goods;

public class GoodAdapter extends MyBaseRA<Goods, GoodAdapter.MyViewHolder> {
    Context context;
    View.OnClickListener mItemClickListener;

    public GoodAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        mItemClickListener = clickListener;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        View parentView;

        @Bind(R.id.img)
        ImageView img;
        @Bind(R.id.good_name)
        TextView goodName;
        @Bind(R.id.need_suipian)
        TextView needSuipian;
        @Bind(R.id.other)
        TextView other;
        @Bind(R.id.duihuan_layout)
        LinearLayout duihuan_layout;
        @Bind(R.id.img2)
        ImageView img2;
        @Bind(R.id.duihuan)
        TextView duihuan;

        /**
         * The image img had when the row was inflated. It is kept so a recycled row can be reset
         * to it.
         */
        Drawable layoutImg;

        MyViewHolder(View itemView) {
            super(itemView);
            parentView = itemView;
            ButterKnife.bind(this, itemView);
            // Read right after binding, before any setImageResource call, so it is the layout's
            // own drawable.
            layoutImg = img.getDrawable();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.it_ex_good, parent, false);
        MyViewHolder vh = new MyViewHolder(view);
        if (mItemClickListener != null) {
            vh.parentView.setOnClickListener(mItemClickListener);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        Goods good = mItemList.get(position);
        holder.goodName.setText(good.getName());
        // Shows resource text, then getChip_num, then resource text. getNum is shown the same way
        // on the next line.
        holder.needSuipian.setText(context.getString(R.string.game_duihuan_need) + good.getChip_num() + context.getString(R.string.suipian));
        holder.other.setText(context.getString(R.string.game_suipian_zongshu) + good.getNum() + context.getString(R.string.ci_zhang));
        // Only these two keys set an icon. For any other key, img shows the image from the layout.
        if (good.getKey().equals("a4114640c231c4dacd63c3e4ade12082")) {
            holder.img.setImageResource(R.drawable.ic_game_10);
        } else if (good.getKey().equals("190cd6697823a6639fb614dfbe1a8a53")) {
            holder.img.setImageResource(R.drawable.ic_game_100);
        } else {
            // Without this reset, a recycled row that had shown one of the two key icons would
            // keep it for an item with another key.
            holder.img.setImageDrawable(holder.layoutImg);
        }

        // The "no" look is used only when getChip_num is greater than getNum. With equal values,
        // for example 10 and 10, the row takes the "yes" look.
        if (good.getChip_num() > good.getNum()) {
            holder.img2.setImageResource(R.drawable.game_duihuan_no);
            holder.duihuan.setTextColor(mContext.getResources().getColor(R.color.color_text_second));
        } else {
            holder.img2.setImageResource(R.drawable.game_duihuan_yes);
            holder.duihuan.setTextColor(mContext.getResources().getColor(R.color.glb_orange));
        }

        // Set on every bind so the listener from onCreateViewHolder reads the row's current
        // position.
        holder.parentView.setTag(position);
    }

}
