/*
 * RecyclerView adapter for category items, where each row shows an image and a name. One shared
 * click listener receives clicks on every row, and the row's position is stored as the row view's
 * tag so the listener can tell the rows apart.
 */
package com.lorsano.mworking.model.shop;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

import library.base.MyBaseRA;

import mvp.model.bean.shop.ShopBean;

public class FenleiAdapter extends MyBaseRA<ShopBean.CateBean, FenleiAdapter.MyViewHolder> {

    /**
     * Must be set before rows are created, because onCreateViewHolder attaches it only to holders
     * made while it is non-null.
     */
    View.OnClickListener mOnItemClickListener;

    public void setClickListener(View.OnClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public FenleiAdapter(Context context) {
        super(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.it_category_shop, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);

        if (mOnItemClickListener != null) {
            viewHolder.parentView.setOnClickListener(mOnItemClickListener);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        ShopBean.CateBean doItem = getItem(position);
        // A category whose name equals the fulishangcheng string shows a drawable bundled with the
        // app; every other category loads its image from getImg as a URI.
        if (doItem.getName().equals(mContext.getString(R.string.fulishangcheng))) {
            holder.img.setImageResource(R.drawable.ic_fulishangcheng);
        } else {
            holder.img.setImageURI(Uri.parse(doItem.getImg()));
        }
        holder.name.setText(doItem.getName());
        // Reset on every bind, so a recycled row view reports the position it currently shows to
        // the shared listener.
        holder.parentView.setTag(position);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img)
        SimpleDraweeView img;
        @Bind(R.id.name)
        TextView name;

        View parentView;

        MyViewHolder(View view) {
            super(view);

            parentView = view;
            ButterKnife.bind(this, view);
        }
    }
}
