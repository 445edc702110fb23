/*
 * Shows deal entries as clickable rows of the item_deal_list layout, relying on
 * BaseItemClickableAdapter for list handling and the shared mContext and decimalFormat. initHolder
 * wraps each inflated row in a ViewHolder whose annotated fields are filled by the matching
 * binder. initData writes one DealEntity into those fields.
 */
package com.lorsano.mworking.model.performance.tongji;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.performance.BaseItemClickableAdapter;

import java.util.List;

import library.util.TimeUtil;

import mvp.model.bean.performance.DealEntity;

public class DealListAdapter extends BaseItemClickableAdapter<DealEntity, DealListAdapter.ViewHolder> {


    public DealListAdapter(Context mContext, List<DealEntity> dataList) {
        super(mContext, dataList);
    }

    @Override
    protected ViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_deal_list;
    }

    @Override
    public void initData(DealEntity data, ViewHolder holder) {
        // The amount is formatted with the inherited decimalFormat and then placed into the
        // text_item_title_deal_money string resource.
        holder.tvTitle.setText(mContext.getString(R.string.text_item_title_deal_money,decimalFormat.format(data.getAmount())));
        holder.tvClientName.setText(data.getClient());
        // getDealts is multiplied by 1000 to turn seconds into the milliseconds TimeUtil takes.
        // The long literal keeps the product in long arithmetic: 1,500,000,000 × 1000 gives
        // 1,500,000,000,000, whereas the same product in int would overflow past 2,147,483,647.
        holder.tvDealTime.setText(TimeUtil.dateTimeSplitWithPlash(data.getDealts() * 1000L));
        holder.tvContractTitle.setText(data.getTitle());
        holder.tvContractNumber.setText(data.getSerial());
    }


    /**
     * ivIcon is bound but initData never sets it, so the icon comes from the layout.
     */
    public static class ViewHolder extends BaseItemClickableAdapter.ViewHolder {

        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_client_name)
        TextView tvClientName;
        @Bind(R.id.tv_deal_time)
        TextView tvDealTime;
        @Bind(R.id.tv_contract_title)
        TextView tvContractTitle;
        @Bind(R.id.tv_contract_number)
        TextView tvContractNumber;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
