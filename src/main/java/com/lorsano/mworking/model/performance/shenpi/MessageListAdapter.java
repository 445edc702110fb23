/*
 * Renders each UpMess as a row of the item_message_list layout, showing its description, plan
 * title and time. It builds on BaseItemClickableAdapter, which receives the list shared with the
 * activity.
 */
package com.lorsano.mworking.model.performance.shenpi;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.performance.BaseItemClickableAdapter;

import java.util.List;

import library.util.TimeUtil;

import mvp.model.bean.home.UpMess;

public class MessageListAdapter extends BaseItemClickableAdapter<UpMess, MessageListAdapter.ViewHolder> {

    public MessageListAdapter(Context mContext, List<UpMess> dataList) {
        super(mContext, dataList);
    }

    @Override
    protected ViewHolder initHolder(View view) {
        return new MessageListAdapter.ViewHolder(view);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_message_list;
    }

    @Override
    public void initData(UpMess mess, ViewHolder holder) {
        holder.tvTipMsg.setText(mess.getDesc());
        holder.tvCheckName.setText(mess.getPlan_title());
        // ts is in seconds. 1000L makes the product a long, since a value like 1,500,000,000 times
        // 1000 would overflow an int.
        holder.tvAdditionMsg.setText(TimeUtil.dateTimeSplitWithPlash(mess.getTs() * 1000L));
    }

   public static class ViewHolder extends BaseItemClickableAdapter.ViewHolder {
        @Bind(R.id.tv_tip_msg)
        TextView tvTipMsg;
        @Bind(R.id.tv_check_name)
        TextView tvCheckName;
        @Bind(R.id.tv_addition_msg)
        TextView tvAdditionMsg;
        @Bind(R.id.tv_other_type_key)
        TextView tvOtherTypeKey;
        @Bind(R.id.tv_other_type_value)
        TextView tvOtherTypeValue;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
