/*
 * Shows a play queue of tracks as numbered rows in a RecyclerView. Each bind sets the title and
 * picks a download icon from the track's download flag and status. It highlights the row whose
 * track order number equals pos with an animated icon and hides the divider on the last row. Row
 * and download clicks go to listeners set from outside, which find the row from the position
 * stored in the clicked view's tag.
 */
package com.lorsano.mworking.model.ximalayamusic.activity;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.ximalayamusic.utils.DownloadMusicUtils;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import library.base.MyBaseRA;

public class PlayQueueAdapter extends MyBaseRA<Track, PlayQueueAdapter.MyViewHolder> {
	View.OnClickListener mItemClickListener;
	View.OnClickListener mDownloadListener;
	/**
	 * Order number of the highlighted track, compared against getOrderNum in onBindViewHolder; -1
	 * highlights no row unless a track has order number -1. setPos alone does not redraw any rows.
	 */
	int pos = -1;

	public void setPos(int pos) {
		this.pos = pos;
	}

	Context context;

	public PlayQueueAdapter(Context context) {
		super(context);
		this.context = context;
	}


	public void setClickListener(View.OnClickListener listener) {
		mItemClickListener = listener;
	}

	public void setDownloadListener(View.OnClickListener listener) {
		mDownloadListener = listener;
	}


	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		MyViewHolder viewHolder = new MyViewHolder(mInflater.inflate(R.layout.it_play_queue, parent, false));
		// The item listener is attached only when a holder is created, so setClickListener must be
		// called before rows appear.
		if (mItemClickListener != null)
			viewHolder.parentView.setOnClickListener(mItemClickListener);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, int position) {
		Track track = mItemList.get(position);


		// Numbering starts at 1, so position 0 shows "1 - title".
		holder.tv.setText(position + 1 + " - " + track.getTrackTitle());
		// Holders are reused, so the listener, tag and clickability are reset before the branches
		// below set them for this track.
		holder.downloadState.setOnClickListener(null);
		holder.downloadState.setTag(null);
		holder.downloadState.setClickable(false);

		if (track.isCanDownload()) {
			// A status value of 2 shows ic_ting_download with no listener, which leaves the icon
			// unclickable.
			if (DownloadMusicUtils.getSingleTrackDownloadStatus(track.getDataId()).value() == 2) {
				holder.downloadState.setImageResource(R.drawable.ic_ting_download);
			}else if (!track.isCanDownload()) {
				holder.downloadState.setImageResource(R.drawable.ting_down_click);

			} else {
				holder.downloadState.setImageResource(R.drawable.ting_down_click);
				if (mDownloadListener != null) holder.downloadState.setOnClickListener(mDownloadListener);
				// The position tag tells mDownloadListener which row was tapped.
				holder.downloadState.setTag(position);

			}
		} else {
			holder.downloadState.setImageResource(R.drawable.ting_down_unable);

		}


		// The animated drawable is set again on each bind of the playing row and started at once.
		if (track.getOrderNum() == pos) {
			holder.musicIv.setVisibility(View.VISIBLE);
			holder.musicIv.setImageResource(R.drawable.music_anim);
			AnimationDrawable anim = (AnimationDrawable) holder.musicIv.getDrawable();
			anim.start();

			holder.tv.setTextColor(context.getResources().getColor(R.color.glb_blue));
		} else {
			holder.musicIv.setVisibility(View.GONE);

			holder.tv.setTextColor(context.getResources().getColor(R.color.color_text_second));
		}

		// The last row, at position getItemCount() - 1, has no divider.
		if (position == getItemCount() - 1) {
			holder.line.setVisibility(View.GONE);
		} else {
			holder.line.setVisibility(View.VISIBLE);
		}


		// mItemClickListener reads this tag to find the tapped row.
		holder.parentView.setTag(position);
	}


	public static class MyViewHolder extends RecyclerView.ViewHolder {

		View parentView;
		@Bind(R.id.download_state)
		ImageView downloadState;
		@Bind(R.id.tv)
		TextView tv;
		@Bind(R.id.music_iv)
		ImageView musicIv;
		@Bind(R.id.line)
		View line;


		MyViewHolder(View itemView) {
			super(itemView);
			parentView = itemView;
			ButterKnife.bind(this, itemView);
		}
	}
}
