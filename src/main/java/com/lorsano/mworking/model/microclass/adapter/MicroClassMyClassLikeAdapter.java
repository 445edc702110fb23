/*
 * Adapter for the micro classes the user liked. getView inflates an it_weike card once per
 * recycled view and keeps a ButterKnife-bound MyViewHolder in the view's tag. On every call it
 * refills the cover and author images, author, title and praise count, and rebuilds the row's tag
 * chips in the FlowLayout.
 */
package com.lorsano.mworking.model.microclass.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.microclass.TagTvBlueSqure;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import library.widget.FlowLayout;

import mvp.model.bean.category.WeiKe;
import mvp.model.bean.category.WeikeChnMainWrapper;

/**
 * <p>MicroClassMyClassLikeAdapter</p>
 * <p>我的微课--赞过的: the micro classes the user liked, as it_weike cards in a grid.</p>
 */
public class MicroClassMyClassLikeAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference: the caller changes this list and then calls notifyDataSetChanged.
     */
    private List<WeiKe> mDataList;

    public MicroClassMyClassLikeAdapter(Context context, List<WeiKe> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty; getItem and getView do not check for null and rely on
        // getCount returning 0 then.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public WeiKe getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder;
        // The card is inflated only when there is no view to reuse; a reused view already holds
        // its holder in its tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.it_weike, null);
            holder = new MyViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        WeiKe bean = mDataList.get(position);
        // Both image urls are parsed as they are, with no check for empty values.
        holder.img_bg.setImageURI(Uri.parse(bean.getPhotourl()));
        holder.img_head.setImageURI(Uri.parse(bean.getImgurl()));
        holder.name.setText(bean.getAuthor());
        holder.title.setText(bean.getSubject());
        holder.zan.setText(String.valueOf(bean.getPraise()));
        // A recycled row still holds the tags of its previous item.
        holder.con.removeAllViews();
        if (bean.getTags() != null) {
            // A single params object is shared by every chip in the row; its margins are in
            // pixels.
            ViewGroup.MarginLayoutParams p = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            p.setMargins(20, 20, 15, 10);
            for (String tag : bean.getTags()) {
                TagTvBlueSqure tagTv = new TagTvBlueSqure(mContext);
                tagTv.setLayoutParams(p);
                // Each tag string is wrapped in a TagListBean because TagTvBlueSqure.setData takes
                // that type.
                WeikeChnMainWrapper.ResultBean.TagListBean tagListBean = new WeikeChnMainWrapper.ResultBean.TagListBean();
                tagListBean.setTag(0);
                tagListBean.setName(tag);
                tagTv.setData(tagListBean);
                holder.con.addView(tagTv);
            }
        }
        return convertView;
    }

    /**
     * Holds the card's six views; ButterKnife fills them when the holder is created.
     */
    class MyViewHolder {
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

        MyViewHolder(View view) {
            // Fills the six fields through the generated MyViewHolder ViewBinder, which throws if
            // the card lacks any of the ids.
            ButterKnife.bind(this, view);
        }
    }
}
