/*
 * ListView adapter for live chat messages, where each row shows the sender name followed by the
 * message text. Rows whose trimmed sender name equals the anchor name given at construction show
 * an anchor label and use a different text color. getView reuses rows through a holder kept in the
 * view tag. The list is stored by reference, not copied.
 */
package com.lorsano.mworking.model.live.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import java.util.List;

import mvp.model.bean.live.ChatEntity;

public class LiveChatMessageAdapter extends BaseAdapter {
    private List<ChatEntity> mDataList;
    private Context mContext;
    private String anchorName;

    public LiveChatMessageAdapter(List<ChatEntity> dataList, Context context, String anchorName) {
        mDataList = dataList;
        mContext = context;
        this.anchorName = anchorName;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is not asked for any.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public ChatEntity getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder;
        if (null == convertView) {
            // A new row stores its holder as the tag; recycled rows read it back instead of
            // looking up views again.
            convertView = View.inflate(mContext, R.layout.item_live_message, null);
            holder = new MyViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        ChatEntity bean = mDataList.get(position);
        // Row text is the name, a full-width colon and a space, then the message, e.g. "A： hi".
        SpannableString spanString = new SpannableString(bean.getName() + "： " + bean.getMsg());
//           查看是不是主播发的消息
        if (bean.getName().trim().equals(anchorName)) {
            // Both branches set visibility and color, because a recycled row keeps the previous
            // row's settings.
            holder.anchorTv.setVisibility(View.VISIBLE);
            holder.sendContext.setTextColor(mContext.getResources().getColor(R.color.glb_blue));
        } else {
            holder.anchorTv.setVisibility(View.GONE);
            holder.sendContext.setTextColor(mContext.getResources().getColor(R.color.text6));
        }
        holder.sendContext.setText(spanString);
        return convertView;
    }

    class MyViewHolder {
        @Bind(R.id.sendcontext)
        TextView sendContext;
        @Bind(R.id.anchor_tv)
        TextView anchorTv;



        MyViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
