/*
 * RecyclerView adapter that shows one card per monthly payroll record. Each holder's root view
 * gets the caller's shared click listener once, when the holder is created. On every bind the root
 * view is re-tagged with its position, so the listener reads the tag to know which row was tapped.
 * Binding formats the month, total and status, then rebuilds the con container with one inflated
 * line per client main entry.
 */
package com.lorsano.mworking.model.payroll;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import library.base.MyBaseRA;

import mvp.model.bean.category.PayRWRList;
import mvp.model.bean.category.PayRWRListClientMain;

public class PayRollAdapter extends MyBaseRA<PayRWRList, PayRollAdapter.MyViewHolder> {

    /**
     * Shared by every row; if it is null, rows get no click listener at all.
     */
    View.OnClickListener mOnItemClickListener;

    public PayRollAdapter(Context context, View.OnClickListener onItemClickListener) {
        super(context);
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder viewHolder = new MyViewHolder(mInflater.inflate(R.layout.it_payr, parent, false));
        if (mOnItemClickListener != null) {
            viewHolder.parentView.setOnClickListener(mOnItemClickListener);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        PayRWRList payRoll = getItem(position);

        String m = payRoll.getMonth();
        // getMonth must be at least four characters with the year first. For example "201803"
        // gives year "2018" and month "03", shown as "2018-3". A string shorter than four
        // characters throws here.
        String year = m.substring(0,4);
        String month = m.substring(4);
        // Only one leading zero is dropped, so "03" becomes "3" while "10" stays "10".
        if (month.startsWith("0")) {
            month = month.substring(1);
        }
        holder.date.setText(year + "-" + month);

        holder.money.setText(mContext.getString(R.string.jinqianfuhao) + payRoll.getTotal());

        // Statuses 0, 1 and 3 show in red, and 2 and 4 in the middle text color. Any other value
        // sets nothing, so a recycled holder keeps the status text and color from its previous
        // record.
        switch (payRoll.getStatus()) {
            case 0:
                holder.status.setText(R.string.fuhe_daiqueren);
                holder.status.setTextColor(mContext.getResources().getColor(R.color.glb_red));
                break;
            case 1:
                holder.status.setText(R.string.fuhe_daishenpi);
                holder.status.setTextColor(mContext.getResources().getColor(R.color.glb_red));
                break;
            case 2:
                holder.status.setText(R.string.fuhe_yitongguo);
                holder.status.setTextColor(mContext.getResources().getColor(R.color.color_text_middle));
                break;
            case 3:
                holder.status.setText(R.string.fuhe_yibohui);
                holder.status.setTextColor(mContext.getResources().getColor(R.color.glb_red));
                break;
            case 4:
                holder.status.setText(R.string.fuhe_yiqueren);
                holder.status.setTextColor(mContext.getResources().getColor(R.color.color_text_middle));
                break;
        }

        // Holders are recycled, so the previous record's lines must be cleared first or the new
        // ones would pile up beneath them.
        holder.con.removeAllViews();

        // getClient() and its main list must be non-null; an empty list leaves con empty.
        for (int i=0;i<payRoll.getClient().getMain().size();i++) {
            PayRWRListClientMain main = payRoll.getClient().getMain().get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.wg_payroll_l, null);
            TextView nameTv = (TextView) view.findViewById(R.id.name);
            nameTv.setText(main.getName());
            TextView moneyTv = (TextView) view.findViewById(R.id.money);
            moneyTv.setText(main.getMoney());

            holder.con.addView(view);

            // no divider below the last row
            if (i == payRoll.getClient().getMain().size()-1) {
                View line = view.findViewById(R.id.line);
                line.setVisibility(View.GONE);
            }
        }

        // Re-tagged on every bind because a recycled holder moves between positions. The list
        // screen's listener casts this tag back to an int.
        holder.parentView.setTag(position);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        View parentView;
        @Bind(R.id.date)
        TextView date;
        @Bind(R.id.status)
        TextView status;
        @Bind(R.id.money)
        TextView money;
        @Bind(R.id.con)
        LinearLayout con;

        MyViewHolder(View view) {
            super(view);
            parentView = view;
            ButterKnife.bind(this, view);
        }
    }

}
