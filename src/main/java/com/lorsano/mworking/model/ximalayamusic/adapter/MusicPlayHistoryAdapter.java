/*
 * Feeds a list view with play-history tracks, one row per list entry in list order. getView reuses
 * a recycled row through the MyViewHolder kept as its tag, or inflates the row layout and binds a
 * new holder. It then writes the track's cover, text fields and formatted download size into the
 * holder.
 */
package com.lorsano.mworking.model.ximalayamusic.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.ximalayamusic.utils.MusicUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.List;

public class MusicPlayHistoryAdapter extends BaseAdapter {

    private Context mContext;
    private List<Track> mList;

    /**
     * The list is kept by reference and read on each call, so its owner's later edits appear at
     * the next redraw.
     */
    public MusicPlayHistoryAdapter(Context context, List<Track> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Track searchTrack = mList.get(position);

        MyViewHolder viewHolder;
        if (convertView == null) {
            // This is the layout named for search results, so its ids must match the ones
            // MyViewHolder binds.
            convertView = View.inflate(mContext, R.layout.item_music_search_result_track, null);
            viewHolder = new MyViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyViewHolder) convertView.getTag();
        }
        viewHolder.iconIv.setImageURI(Uri.parse(searchTrack.getCoverUrlMiddle()));
        viewHolder.titleTv.setText(searchTrack.getTrackTitle());
        viewHolder.anchorTv.setText(searchTrack.getAnnouncer().getNickname());
        viewHolder.trackPlayTimesTv.setText(String.valueOf(searchTrack.getPlayCount()));
        // Duration and play count are shown as raw numbers through String.valueOf, with no unit or
        // grouping.
        viewHolder.trackDurationTv.setText(String.valueOf(searchTrack.getDuration()));
        viewHolder.trackDownloadSizeTv.setText(MusicUtils.convertFileSizeToKMGT(searchTrack.getDownloadSize()));

        return convertView;
    }


    class MyViewHolder {
        @Bind(R.id.icon_iv)
        SimpleDraweeView iconIv;
        @Bind(R.id.title_tv)
        TextView titleTv;
        @Bind(R.id.anchor_tv)
        TextView anchorTv;
        @Bind(R.id.track_play_times_tv)
        TextView trackPlayTimesTv;
        @Bind(R.id.track_duration_tv)
        TextView trackDurationTv;
        @Bind(R.id.track_download_size_tv)
        TextView trackDownloadSizeTv;

        MyViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
