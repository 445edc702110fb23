/*
 * Shows each NewsTongshiResult as one row with an avatar, a name, a department and a role. Rows
 * are recycled: each one carries its MyViewHolder in its tag, so lookups by id happen only when a
 * row is first inflated. The count, getItem and getView all read the same shared list.
 */
package com.lorsano.mworking.model.news;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import mvp.model.bean.news.NewsTongshiResult;

/**
 * 已读同事: the colleagues who read an article, as rows of a ListView (the article page's list,
 * under its web view header). Same row as {@link NewsReadedTongShiAdapter}.
 */
public class NewsReadTongShiAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference: the caller changes this list and then calls notifyDataSetChanged.
     */
    private List<NewsTongshiResult> mDataList;

    public NewsReadTongShiAdapter(Context context, List<NewsTongshiResult> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no rows before data is set.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public NewsTongshiResult getItem(int position) {
        // This has no null guard; it is only valid for positions below getCount.
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow the list order, not the person.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder;
        // A new row is inflated and bound once; a reused row already holds its holder in its tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_news_readed_tongshi, null);
            holder = new MyViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        NewsTongshiResult item = mDataList.get(position);
        holder.userIconSdv.setImageURI(Uri.parse(item.getAvator()));
        holder.userNameTv.setText(item.getName());
        // A null department or role becomes empty text, so a recycled row never keeps the previous
        // person's text.
        holder.userDepartmentTv.setText(item.getDpt() == null ? "" : item.getDpt());
        holder.userRoleTv.setText(item.getRole() == null ? "" : item.getRole());
        // The divider shows only between a department and a role.
        if (!TextUtils.isEmpty(item.getDpt()) && !TextUtils.isEmpty(item.getRole())) {
            holder.userDepartmentDivision.setVisibility(View.VISIBLE);
        } else {
            holder.userDepartmentDivision.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Static, so a holder keeps no reference to the adapter; its fields are filled by the
     * generated binder.
     */
    static class MyViewHolder {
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
            ButterKnife.bind(this, v);
        }
    }
}
