/*
 * Adapter for the item grid: each WeiKe row shows a background image, a head image, the author,
 * the subject, the praise count and a wrapping row of tag labels. onCreateViewHolder inflates
 * it_weike and binds a MyViewHolder. onBindViewHolder fills the holder and records the position on
 * the row's root view. The click listener passed to setClickListener reads that position back to
 * find the item.
 */
package com.lorsano.mworking.model.microclass.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.microclass.TagTvBlueSqure;
import com.facebook.drawee.view.SimpleDraweeView;

import library.base.MyBaseRA;
import library.widget.FlowLayout;

import mvp.model.bean.category.WeiKe;
import mvp.model.bean.category.WeikeChnMainWrapper;

public class MicroClassAdapter extends MyBaseRA<WeiKe, MicroClassAdapter.MyViewHolder> {
    private Context mContext;

    public MicroClassAdapter(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * One listener is shared by all rows. It may be set after some rows exist, so onBindViewHolder
     * attaches it again.
     */
    View.OnClickListener mItemClickListener;

    public void setClickListener(View.OnClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder viewHolder = new MyViewHolder(mInflater.inflate(R.layout.it_weike, parent, false));
        // Attaches the listener only if it is already set; rows created before that get it in
        // onBindViewHolder.
        if (mItemClickListener != null) viewHolder.parentView.setOnClickListener(mItemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        WeiKe bean = mItemList.get(position);
        holder.img_bg.setImageURI(Uri.parse(bean.getPhotourl()));
        holder.img_head.setImageURI(Uri.parse(bean.getImgurl()));
        holder.name.setText(bean.getAuthor());
        holder.title.setText(bean.getSubject());
        // Appending an empty string makes a String, so the setText(CharSequence) overload is used.
        holder.zan.setText(bean.getPraise()+"");
        // Holders are reused, so the previous item's tag labels are removed before new ones are
        // added.
        holder.con.removeAllViews();
        // Margins are in pixels: 20 left, 20 top, 15 right, 10 bottom. One params object is set on
        // every tag in the row.
        ViewGroup.MarginLayoutParams p = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        p.setMargins(20, 20, 15, 10);
        if (bean.getTags() != null && bean.getTags().length > 0) {
            for (String v : bean.getTags()) {
                TagTvBlueSqure tagTv = new TagTvBlueSqure(mContext);
                tagTv.setLayoutParams(p);
               // Wraps each tag string in a TagListBean so TagTvBlueSqure.setData can show it,
               // with the tag number fixed at 0. For example, tags {"a","b"} give two labels.
               WeikeChnMainWrapper.ResultBean.TagListBean tagListBean=new WeikeChnMainWrapper.ResultBean.TagListBean();
                tagListBean.setTag(0);
                tagListBean.setName(v);
                tagTv.setData(tagListBean);
                holder.con.addView(tagTv);
            }
        }
        // The click listener casts this position tag back to int to look up the item.
        holder.parentView.setTag(position);
        if(mItemClickListener!=null)  holder.parentView.setOnClickListener(mItemClickListener);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_bg)
        SimpleDraweeView img_bg;
        @Bind(R.id.img_head)
        SimpleDraweeView img_head;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.zan)
        TextView zan;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.con)
        FlowLayout con;
        /**
         * Root view of the row; it carries the position tag and the click listener.
         */
        View parentView;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.parentView = view;
        }
    }

}
