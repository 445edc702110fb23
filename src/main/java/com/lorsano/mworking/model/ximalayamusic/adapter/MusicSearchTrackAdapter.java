/*
 * Turns a list of track search results into RecyclerView rows, filling cover, title, announcer
 * nickname, play count, duration and formatted download size on bind. Row views are looked up
 * through ButterKnife when the holder is constructed. One shared click listener is attached at
 * holder creation. Each row root carries its position as a tag, so the listener can resolve the
 * tapped track. Only the first row shows the divider and the section header.
 */
package com.lorsano.mworking.model.ximalayamusic.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.ximalayamusic.utils.MusicUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import library.base.MyBaseRA;

public class MusicSearchTrackAdapter extends MyBaseRA<Track, MusicSearchTrackAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Attached only in onCreateViewHolder, so it must be set before the list first lays out rows.
     */
    View.OnClickListener mItemClickListener;

    public void setClickListener(View.OnClickListener listener) {
        mItemClickListener = listener;
    }

    public MusicSearchTrackAdapter(Context context) {
        super(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder vh = new MyViewHolder(mInflater.inflate(R.layout.item_music_search_result_track,
                parent,
                false));
        if (mItemClickListener != null) {
            vh.parentView.setOnClickListener(mItemClickListener);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        Track track = mItemList.get(position);

        // Both views are reset on every bind because a recycled holder may have been shown at
        // position 0 before.
        if (position == 0) {
            holder.firstDivider.setVisibility(View.VISIBLE);
            holder.musicSearchResultTrackItemTitleRl.setVisibility(View.VISIBLE);
        } else {
            holder.firstDivider.setVisibility(View.GONE);
            holder.musicSearchResultTrackItemTitleRl.setVisibility(View.GONE);
        }
        holder.iconIv.setImageURI(Uri.parse(track.getCoverUrlMiddle()));
        holder.titleTv.setText(track.getTrackTitle());
        holder.anchorTv.setText(track.getAnnouncer().getNickname());
        // Play count and duration are shown as raw numbers with no unit; for example, a duration
        // of 245 shows "245".
        holder.trackPlayTimesTv.setText(String.valueOf(track.getPlayCount()));
        holder.trackDurationTv.setText(String.valueOf(track.getDuration()));
        holder.trackDownloadSizeTv.setText(MusicUtils.convertFileSizeToKMGT(track.getDownloadSize()));
        // The shared click listener reads this tag to map a tap back to a list index.
        holder.parentView.setTag(position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        View parentView;
        @Bind(R.id.first_divider)
        View firstDivider;
        @Bind(R.id.total_track_num)
        TextView totalTrackNum;
        @Bind(R.id.music_search_result_track_item_title_rl)
        RelativeLayout musicSearchResultTrackItemTitleRl;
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


        MyViewHolder(View v) {
            super(v);
            // parentView has no @Bind annotation, so it is set by hand. ButterKnife.bind then
            // fills every annotated field, and the bound views can be used only after this call.
            parentView = v;
            ButterKnife.bind(this, v);
        }
    }
}
