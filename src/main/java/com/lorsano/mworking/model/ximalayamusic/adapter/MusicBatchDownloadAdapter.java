/*
 * Feeds a list view with track rows for choosing tracks to download, showing each row's pick state
 * through one icon. A track whose data id is in the already-downloaded list gets the cannot-select
 * icon whatever its pick state. Any other track shows as selected or not selected according to the
 * shared MusicSelectUtils instance, so the pick state lives outside the adapter. Recycled rows are
 * reused through the holder stored as the view tag.
 */
package com.lorsano.mworking.model.ximalayamusic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.ximalayamusic.utils.MusicSelectUtils;
import com.lorsano.mworking.model.ximalayamusic.utils.MusicUtils;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.List;

public class MusicBatchDownloadAdapter extends BaseAdapter {

    private List<Track> mList;
    private Context mContext;
    private List<Long> alreadyList;

    /**
     * alreadyList is kept as passed and read on each getView, so ids added to it later change rows
     * at their next redraw.
     */
    public MusicBatchDownloadAdapter(Context context, List<Track> list, List<Long> alreadyList) {
        mContext = context;
        mList = list;
        this.alreadyList = alreadyList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Track getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Track track = mList.get(position);

        MyViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_music_batch_download, null);
            viewHolder = new MyViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyViewHolder) convertView.getTag();
        }

        if (alreadyList.contains(track.getDataId())) { // 已下载的声音，直接不能选中
            viewHolder.selectStatusIv.setImageResource(R.drawable.music_cant_selected);
        } else {
            // mList.get(position) is the same track as track above. Its id is looked up in the
            // MusicSelectUtils singleton rather than in a list the adapter owns.
            if (MusicSelectUtils.getInstance().isSelected(mList.get(position).getDataId())) {

                viewHolder.selectStatusIv.setImageResource(R.drawable.music_selected);
            } else {
                viewHolder.selectStatusIv.setImageResource(R.drawable.music_no_selected);
            }
        }

        viewHolder.titleTv.setText(track.getTrackTitle());
        viewHolder.downloadSizeTv.setText(MusicUtils.convertFileSizeToKMGT(track.getDownloadSize()));

        return convertView;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.select_status_iv)
        public ImageView selectStatusIv;
        @Bind(R.id.title_tv)
        TextView titleTv;
        @Bind(R.id.download_size_tv)
        TextView downloadSizeTv;

        MyViewHolder(View view) {
            // RecyclerView.ViewHolder requires the item view in its constructor; here the holder
            // is reached through the view tag.
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
