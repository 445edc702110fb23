/*
 * Feeds a list view with tracks being downloaded, showing each track's details, a state icon and
 * label, and a progress bar. On first use, getView inflates a row and builds a
 * DownloadItemViewHolder. For a recycled row, it takes the holder from the row's tag and hands it
 * the new track through update. Either path ends in refresh, which reads the track and asks
 * DownloadMusicUtils for that track's state. The holder is an inner class, so it shares the
 * adapter's date formatter.
 */
package com.lorsano.mworking.model.ximalayamusic.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.ximalayamusic.utils.DownloadMusicUtils;
import com.lorsano.mworking.model.ximalayamusic.utils.MusicUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.sdkdownloader.downloadutil.DownloadState;

import java.text.SimpleDateFormat;
import java.util.List;

public class MusicDownloadingAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * One formatter serves all rows of this adapter; refresh uses it to turn the track's update
     * time into a yyyy-MM-dd string.
     */
    private SimpleDateFormat ss = new SimpleDateFormat("yyyy-MM-dd");
    private List<Track> mList;

    public MusicDownloadingAdapter(Context context, List<Track> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows; getItem and getView
        // still expect a non-null list.
        return mList == null ? 0 : mList.size();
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
        Track downloadInfo = mList.get(position);
        DownloadItemViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_music_download_status_downloading, null);
            holder = new DownloadItemViewHolder(convertView,downloadInfo);
            convertView.setTag(holder);
            holder.refresh();
        } else {
            holder = (DownloadItemViewHolder) convertView.getTag();
            // A reused row carries the holder of whatever track it last showed, so update must
            // swap in the new track before redrawing.
            holder.update(downloadInfo);
        }
        return convertView;
    }


    public class DownloadItemViewHolder {

        @Bind(R.id.icon_iv)
        SimpleDraweeView iconIv;
        @Bind(R.id.title_tv)
        TextView titleTv;
        @Bind(R.id.track_create_time)
        TextView trackCreateTime;
        @Bind(R.id.anchor_tv)
        TextView anchorTv;
        @Bind(R.id.track_play_times_tv)
        TextView trackPlayTimesTv;
        @Bind(R.id.track_download_size_tv)
        TextView trackDownloadSizeTv;
        @Bind(R.id.download_status_iv)
        ImageView downloadStatusIv;
        @Bind(R.id.download_status_tv)
        TextView downloadStatusTv;
        @Bind(R.id.download_pb)
        ProgressBar progressBar;
        @Bind(R.id.download_size_tv)
        TextView downloadSizeTv;

        /**
         * Binding comes first because refresh writes to the bound fields, and track must be set
         * before refresh reads it.
         */
        public DownloadItemViewHolder(View v, Track downloadInfo) {

            ButterKnife.bind(this, v);
            // A maximum of 100 lets the percentage computed in refresh go straight into
            // setProgress.
            progressBar.setMax(100);
            this.track = downloadInfo;
            refresh();
        }

        public void update(Track downloadInfo) {
            this.track = downloadInfo;
            refresh();
        }
        private Track track;
        public void refresh() {
            iconIv.setImageURI(Uri.parse(track.getCoverUrlMiddle()));
            titleTv.setText(track.getTrackTitle());
            anchorTv.setText(track.getAnnouncer().getNickname());
            trackPlayTimesTv.setText(String.valueOf(track.getPlayCount()));
            trackCreateTime.setText(ss.format(track.getUpdatedAt()));

            trackDownloadSizeTv.setText(MusicUtils.convertFileSizeToKMGT(track.getDownloadSize()));
            // Shows the downloaded amount and the total, each formatted the same way and joined by
            // a slash.
            downloadSizeTv.setText(MusicUtils.convertFileSizeToKMGT(track.getDownloadedSize())+"/"+MusicUtils.convertFileSizeToKMGT(track.getDownloadSize()));

            // Only STARTED, STOPPED and WAITING set the icon and label. STOPPED and WAITING share
            // the pause icon and differ only in their text, and any other state leaves both as
            // they were before this refresh.
            DownloadState downloadState = DownloadMusicUtils.getSingleTrackDownloadStatus(track.getDataId());
            if (downloadState.equals(DownloadState.STARTED)) {
                downloadStatusIv.setImageResource(R.drawable.music_download_status_download);
                downloadStatusTv.setText(R.string.music_download_status_downloading);
            } else if (downloadState.equals(DownloadState.STOPPED)) {
                downloadStatusIv.setImageResource(R.drawable.music_download_status_pause);
                downloadStatusTv.setText(R.string.music_download_status_pause);
            } else if (downloadState.equals(DownloadState.WAITING)) {
                downloadStatusIv.setImageResource(R.drawable.music_download_status_pause);
                downloadStatusTv.setText(R.string.music_download_status_waitting);
            }

            // Skipped when the total is 0, since float division would give NaN or infinity; the
            // bar is then reset to 0. Example: 3,000,000 of 12,000,000 bytes gives 0.25
            // × 100 = 25.
            if (track.getDownloadSize() != 0) {
                // The cast truncates toward zero, so 11,940,000 of 12,000,000 bytes gives 99.5 and
                // shows 99.
                int curr = (int) (((track.getDownloadedSize()*1.0f / track.getDownloadSize())*100));
                progressBar.setProgress(curr);
            } else {
                progressBar.setProgress(0);
            }
        }
    }
}
