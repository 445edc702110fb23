/*
 * Binds live-session items into a list with sticky section headers, on top of CategoryBaseAdapter.
 * Each row shows a subject, an image and a formatted time. getHeaderId puts a row in a bucket by
 * comparing the current time in seconds with the item's begin and end times, and
 * onBindHeaderViewHolder turns the same comparison into a section title. Rows sharing a header id
 * form one sticky section, so each bucket must stay contiguous in the list, which LiveList.setData
 * ensures by ordering items live, upcoming, past.
 */
package com.lorsano.mworking.model.category;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsano.mworking.R;

import library.util.LogUtil;
import library.util.TimeUtil;
import library.util.ToolsUtil;
import library.util.UriUtil;
import library.widget.stickyheader.ui.StickyRecyclerHeadersAdapter;

import mvp.model.bean.category.Live;

public class LiveAdapter extends CategoryBaseAdapter implements StickyRecyclerHeadersAdapter<LiveAdapter.HeaderViewHolder> {

    public LiveAdapter(Context context, View.OnClickListener onClickListener) {
        super(context, onClickListener);
    }

    /**
     * Inflates it_livechild without attaching it, since the RecyclerView adds the row itself.
     */
    @Override
    public BaseViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.it_livechild, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * The base class binding runs first, then the row is filled from the item cast to Live, so
     * every item in this adapter must be a Live.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MyViewHolder hold = (MyViewHolder) holder;
        Live live = (Live) getItem(position);
        hold.title.setText(live.getSubject());
        hold.image.setImageURI(UriUtil.getHttpUri(live.getImg()));
        long timeInt = getItem(position).getTime();
        String time = TimeUtil.yyMMddhhmm(timeInt);
        hold.time.setText(time);
    }


    public static class MyViewHolder extends BaseViewHolder {
        ImageView image, type;
        TextView title, time;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.tv_adapter_training_item_subject);
            time = (TextView) view.findViewById(R.id.tv_adapter_trainng_item_date);
            image = (ImageView) view.findViewById(R.id.iv_adapter_training_item_logo);
        }
    }

    /**
     * The live bucket includes both bounds. Example with begin 100 and end 200: now 150, 100 or
     * 200 gives 1, now 50 gives 2, now 250 gives 3. 0 is returned only when none of the three
     * comparisons holds. The current time is whole seconds, because millis divided by 1000 is done
     * in long arithmetic.
     */
    @Override
    public long getHeaderId(int position) {
        //1直播中，2预约视屏，3精彩回顾
        //将没有过的课程 正在进行的直播和过去的分开来
        double timeBegin = ToolsUtil.scale6(((Live) getItem(position)).getLive_b());
        double timeEnd = ToolsUtil.scale6(((Live) getItem(position)).getLive_e());
        double timeNow = ToolsUtil.scale6(System.currentTimeMillis()/1000);

        if (timeNow>=timeBegin&&timeNow<=timeEnd) {
            return 1;
        } else if (timeNow < timeBegin) {
            return 2;
        } else if (timeNow > timeEnd) {
            return 3;
        } else {
            return 0;
        }
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new HeaderViewHolder(mInflater.inflate(R.layout.it_livegroup, parent, false));
    }

    /**
     * The title is first set to the item's rid, then replaced by a string resource whenever one of
     * the same bucket comparisons used by getHeaderId holds. Ids 1, 2 and 3 therefore show the
     * live, upcoming and past titles.
     */
    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
        TextView textView = ((TextView) holder.itemView.findViewById(R.id.group_title));
        textView.setText(getItem(position).getRid());

        double timeBegin = ToolsUtil.scale6(((Live) getItem(position)).getLive_b());
        double timeEnd = ToolsUtil.scale6(((Live) getItem(position)).getLive_e());
        double timeNow = ToolsUtil.scale6(System.currentTimeMillis()/1000);
        LogUtil.l(timeBegin);
        LogUtil.l(timeEnd);
        LogUtil.l(ToolsUtil.scale6(System.currentTimeMillis()/1000.0F));
        if (timeNow > timeEnd) {
            textView.setText(R.string.live_old);
        } else if (timeNow < timeBegin) {
            textView.setText(R.string.live_todo);
        } else if (timeNow>=timeBegin&&timeNow<=timeEnd) {
            textView.setText(R.string.live_doing);
        }
    }

    /**
     * Holder for the it_livegroup header view. Binding looks the title view up again from itemView
     * rather than reading this field.
     */
    public static class HeaderViewHolder extends BaseViewHolder {
        TextView title;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.group_title);
        }
    }

}
