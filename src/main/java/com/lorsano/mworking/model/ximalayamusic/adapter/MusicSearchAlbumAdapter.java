/*
 * Turns a list of album search results into RecyclerView rows, filling each row's cover, title,
 * intro and track count on bind. All rows share one click listener, which is attached when a
 * holder is created. Each row's root view carries its adapter position as a tag, so that listener
 * can look up the clicked album. Only the first row shows the result-section header.
 */
package com.lorsano.mworking.model.ximalayamusic.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ximalaya.ting.android.opensdk.model.album.Album;

import library.base.MyBaseRA;
import library.util.LogUtil;

public class MusicSearchAlbumAdapter extends MyBaseRA<Album, MusicSearchAlbumAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * All rows share this listener. It is attached only in onCreateViewHolder, so it must be set
     * before rows are built; holders that already exist keep whatever listener they had.
     */
    View.OnClickListener mItemClickListener;

    public void setClickListener(View.OnClickListener listener) {
        mItemClickListener = listener;
    }

    public MusicSearchAlbumAdapter(Context context) {
        super(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder vh = new MyViewHolder(mInflater.inflate(R.layout.item_music_search_result_album,
                parent,
                false));
        if (mItemClickListener != null) {
            vh.parentView.setOnClickListener(mItemClickListener);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        Album album = mItemList.get(position);
        LogUtil.l("onBindViewHolder   =====>   " + album.toString());
        // Holders are recycled, so the header must be hidden explicitly at every other position.
        // Otherwise a holder first used at position 0 would carry its header further down the
        // list.
        if (position == 0) {
            holder.musicSearchResultAlbumItemTitleRl.setVisibility(View.VISIBLE);
        } else {
            holder.musicSearchResultAlbumItemTitleRl.setVisibility(View.GONE);
        }
        holder.iconIv.setImageURI(Uri.parse(album.getCoverUrlMiddle()));
        holder.titleTv.setText(album.getAlbumTitle());
        holder.descTv.setText(album.getAlbumIntro());
        // Shows the count followed by the suffix; for example, a count of 12 shows "12集".
        holder.totalTracksIncludeTv.setText(album.getIncludeTrackCount() + "集");

        // The shared click listener reads this tag back to know which position was tapped.
        holder.parentView.setTag(position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        View parentView;
        TextView totalAlbumNum;
        RelativeLayout musicSearchResultAlbumItemTitleRl;
        SimpleDraweeView iconIv;
        TextView titleTv;
        TextView descTv;
        TextView totalTracksIncludeTv;


        MyViewHolder(View v) {
            super(v);
            parentView = v;
            totalAlbumNum = (TextView) v.findViewById(R.id.total_album_num);
            musicSearchResultAlbumItemTitleRl = (RelativeLayout) v.findViewById(R.id.music_search_result_album_item_title_rl);
            iconIv = (SimpleDraweeView) v.findViewById(R.id.icon_iv);
            titleTv = (TextView) v.findViewById(R.id.title_tv);
            descTv = (TextView) v.findViewById(R.id.desc_tv);
            totalTracksIncludeTv = (TextView) v.findViewById(R.id.total_tracks_include_tv);
        }
    }
}
