/*
 * RecyclerView adapter for the credit shop list: each row shows an item's first image, name and
 * credit price, and one shared click listener serves every row, with the row position stored as
 * the root view's tag so the listener can find the item.
 */
package com.lorsano.mworking.model.shop;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import library.base.MyBaseRA;

import mvp.model.bean.shop.RcmdBean;

public class ShopAdapter extends MyBaseRA<RcmdBean, ShopAdapter.MyViewHolder> {

    View.OnClickListener mOnItemClickListener;

    public void setClickListener(View.OnClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public ShopAdapter(Context context) {
        super(context);
    }

    @Override
    public ShopAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.it_jifen, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        // The listener is attached only when a holder is created, so setClickListener must be
        // called before the list creates its rows; rows made earlier stay without it.
        if (mOnItemClickListener != null) {
            viewHolder.parentView.setOnClickListener(mOnItemClickListener);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ShopAdapter.MyViewHolder holder, int position) {
        RcmdBean doItem = getItem(position);

        List<String> x = doItem.getImg();
        if (x != null && x.size() > 0) {
            holder.img.setImageURI(Uri.parse(x.get(0)));
        } else {
            // A recycled row with no image gets a null URI so the previous item's picture is
            // cleared.
            holder.img.setImageURI((Uri) null);
        }

        holder.name.setText(doItem.getName());

        // For a credit of 150 the text is "150" plus a space and the unit, with indices 0 to 3
        // orange and the rest in the secondary text color.
        String s1 = doItem.getCredit() + "";
        String s2 = " " + mContext.getString(R.string.credit);
        SpannableString s = new SpannableString(s1 + s2);
        s.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.orange)), 0, s1.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_text_second)), s1.length(), (s1 + s2).length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.jifen.setText(s);

        // The tag is refreshed on every bind because recycled holders move between positions.
        holder.parentView.setTag(position);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        View parentView;
        @Bind(R.id.img)
        SimpleDraweeView img;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.jifen)
        TextView jifen;

        MyViewHolder(View view) {
            super(view);
            parentView = view;
            ButterKnife.bind(this, view);
        }
    }
}
