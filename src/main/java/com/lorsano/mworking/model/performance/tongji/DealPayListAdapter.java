/*
 * Fills each deal payment row with the formatted amount as title, the client name and the payment
 * time. Inflation, holder creation and click handling come from BaseItemClickableAdapter through
 * getLayout and initHolder.
 */
package com.lorsano.mworking.model.performance.tongji;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.performance.BaseItemClickableAdapter;

import java.util.List;

import library.util.TimeUtil;

import mvp.model.bean.performance.DealPayEntity;

public class DealPayListAdapter extends BaseItemClickableAdapter<DealPayEntity, DealPayListAdapter.ViewHolder> {

    public DealPayListAdapter(Context mContext, List<DealPayEntity> dataList) {
        super(mContext, dataList);
    }

    @Override
    protected ViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_deal_pay_list;
    }

    @Override
    public void initData(DealPayEntity data, ViewHolder holder) {
        holder.tvTitle.setText(mContext.getString(R.string.text_item_title_deal_pay_money, decimalFormat.format(data.getAmount())));
        holder.tvClientName.setText(data.getClient());
        // The timestamp is scaled by 1000 into milliseconds before formatting, as a long so the
        // product cannot overflow an int; for example 1500000000 becomes 1500000000000.
        holder.tvDealTime.setText(TimeUtil.dateTimeSplitWithPlash(data.getPayts() * 1000L));
    }

    /**
     * The matching ViewBinder assigns these fields, so they stay package-visible and non-final.
     */
    public static class ViewHolder extends BaseItemClickableAdapter.ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_client_name)
        TextView tvClientName;
        @Bind(R.id.tv_deal_time)
        TextView tvDealTime;

        public ViewHolder(View view) {
            super(view);
        }
    }

}
