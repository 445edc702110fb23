/*
 * Fills rows of colleagues with avatar, name, department and role from a list of NewsTongshiResult
 * entries. One shared click listener, if set, goes on each new row, and each bound row carries its
 * position as a tag so that listener can tell which entry was tapped.
 */
package com.lorsano.mworking.model.news;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

import library.base.MyBaseRA;

import mvp.model.bean.news.NewsTongshiResult;

/**
 * 已读同事 适配器(news 的)
 */
public class NewsReadedTongShiAdapter extends MyBaseRA<NewsTongshiResult, NewsReadedTongShiAdapter.MyViewHolder> {

    Context context;
    public NewsReadedTongShiAdapter(Context context) {
        super(context);
        this.context = context;
    }

    View.OnClickListener mItemClickListener;

    /**
     * Must be called before rows are created; holders made earlier keep no listener, because it is
     * attached only in onCreateViewHolder.
     */
    public void setClickListener(View.OnClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder viewHolder = new MyViewHolder(mInflater.inflate(R.layout.item_news_readed_tongshi, parent, false));
        if (mItemClickListener != null) {
            // The same listener instance serves every row; it tells rows apart only by the tag set
            // in onBindViewHolder.
            viewHolder.parentView.setOnClickListener(mItemClickListener);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        NewsTongshiResult chatter = mItemList.get(position);

        holder.userIconSdv.setImageURI(Uri.parse(chatter.getAvator()));
        holder.userNameTv.setText(chatter.getName());
        // A null department or role shows as empty text instead of being passed to setText as
        // null.
        holder.userDepartmentTv.setText(chatter.getDpt()==null ? "": chatter.getDpt());
        holder.userRoleTv.setText(chatter.getRole()==null ? "": chatter.getRole());
        // The separator shows only when both parts have text; a department with an empty role
        // hides it.
        if (!TextUtils.isEmpty(chatter.getDpt()) && !TextUtils.isEmpty(chatter.getRole())) {
            holder.userDepartmentDivision.setVisibility(View.VISIBLE);
        } else {
            holder.userDepartmentDivision.setVisibility(View.GONE);
        }

        // Reset on every bind because recycled rows move between positions, so a listener reading
        // getTag gets the row's current index.
        holder.parentView.setTag(position);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        View parentView;

        @Bind(R.id.user_icon_sdv)
        SimpleDraweeView userIconSdv;
        @Bind(R.id.user_name_tv)
        TextView userNameTv;
        @Bind(R.id.user_department_tv)
        TextView userDepartmentTv;
        @Bind(R.id.user_department_division)
        View userDepartmentDivision;
        @Bind(R.id.user_role_tv)
        TextView userRoleTv;

        MyViewHolder(View v) {
            super(v);
            parentView = v;

            ButterKnife.bind(this, v);
        }
    }
}
