/*
 * Feeds a list view with track rows for batch deletion, marking each row as selected or not by
 * whether its data id is in a list the caller supplies. getView reuses a recycled row when given
 * one, taking its holder from the view tag. Otherwise it inflates the row layout, wraps it in a
 * MyViewHolder and stores that holder as the tag. The track and selection lists are kept by
 * reference, so changes their owner makes show the next time rows are drawn.
 */
package com.lorsano.mworking.model.ximalayamusic.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.ximalayamusic.utils.MusicUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.List;

public class MusicBatchDeleteTrackAdapter extends BaseAdapter {

    private List<Track> mDataList;
    private Context mContext;
    private List<Long> mSelectedList;

    /**
     * Neither list is copied, and mSelectedList holds data ids rather than positions.
     */
    public MusicBatchDeleteTrackAdapter(Context context, List<Track> dataList, List<Long> selectedList) {
        mContext = context;
        mDataList = dataList;
        mSelectedList = selectedList;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Track getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot in the list, not the track in
        // it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Track searchTrack = mDataList.get(position);

        MyViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_music_batch_delete_track, null);
            viewHolder = new MyViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyViewHolder) convertView.getTag();
        }

        // contains compares with equals, so the id matches by value; each row drawn scans the
        // whole selected list.
        if (mSelectedList.contains(searchTrack.getDataId())) {
            viewHolder.selectStatusIv.setImageResource(R.drawable.music_selected);
        } else {
            viewHolder.selectStatusIv.setImageResource(R.drawable.music_no_selected);
        }

        viewHolder.iconIv.setImageURI(Uri.parse(searchTrack.getCoverUrlMiddle()));
        viewHolder.titleTv.setText(searchTrack.getTrackTitle());
        viewHolder.anchorTv.setText(searchTrack.getAnnouncer().getNickname());
        viewHolder.trackPlayTimesTv.setText(String.valueOf(searchTrack.getPlayCount()));
        viewHolder.trackDurationTv.setText(String.valueOf(searchTrack.getDuration()));
        viewHolder.trackDownloadSizeTv.setText(MusicUtils.convertFileSizeToKMGT(searchTrack.getDownloadSize()));

        return convertView;
    }

    class MyViewHolder {
        @Bind(R.id.select_status_iv)
        ImageView selectStatusIv;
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

        /**
         * Fills the annotated fields from the row view through the matching ViewBinder, so a
         * missing or mistyped view fails here, when the row is first inflated.
         */
        MyViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
